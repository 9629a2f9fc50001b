package app.call.tags

import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import app.calllog.ContactMeta

class ContactMetaRepository(private val dao: ContactMetaDao) : ContactRepositoryContract {

    override suspend fun findByNumber(number: String): ContactMeta? =
        dao.getByNumber(number)?.toDomain()

    override fun observeAll(): CollectorWrapperT =
        CollectorWrapperT(dao.observeAll(), 7)

    /**
     * The entity takes its arguments by position, so this order must match the ContactMetaEntity
     * constructor. Time values are converted with b() and nullable ones stay null.
     */
    override suspend fun saveContactMeta(meta: ContactMeta) {
        dao.upsert(
            ContactMetaEntity(
                meta.normalizedNumber,
                meta.displayName,
                meta.isInSystemContacts,
                meta.systemContactId,
                meta.systemRawContactId,
                meta.isAutoSaved,
                meta.autoSavedAt?.b(),
                meta.autoSavedName,
                meta.firstSeenAt.b(),
                meta.lastSeenAt.b(),
                meta.totalCalls,
                meta.incomingCount,
                meta.outgoingCount,
                meta.missedCount,
                meta.totalDuration,
                meta.leadScore,
                meta.source,
                meta.updatedAt.b(),
            ),
        )
    }
}
