/*
 * Reads and writes per-number contact metadata through ContactMetaDao. findByNumber, observeAll
 * and observeByNumber map rows to ContactMeta, and saveContactMeta maps a ContactMeta back to an
 * entity for upsert.
 */
package app.call.tags

import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import app.calllog.ContactMeta
import domain.ContactSource
import kotlinx.coroutines.flow.Flow

class ContactMetaRepository(private val dao: ContactMetaDao) : ContactRepositoryContract, ContactSource {

    /**
     * Returns null when no row exists for the number.
     */
    override suspend fun findByNumber(number: String): ContactMeta? =
        dao.getByNumber(number)?.toDomain()

    override fun observeAll(): Flow<List<ContactMeta>> =
        CollectorWrapperT(dao.observeAll(), 7)

    /** Rows of the numbers the app auto-saved, newest first (the inquiries list; mapped by its reader). */
    fun observeAutoSaved(): Flow<List<ContactMetaEntity>> = dao.observeAutoSaved()

    override fun observeByNumber(number: String): Flow<ContactMeta?> =
        CollectorWrapperT(dao.observeByNumber(number), 9)

    override suspend fun saveContactMeta(meta: ContactMeta) {
        // Fields are passed positionally in ContactMetaEntity constructor order; instants are
        // stored as epoch milliseconds and autoSavedAt stays null when unset.
        dao.upsert(
            ContactMetaEntity(
                meta.normalizedNumber,
                meta.displayName,
                meta.isInSystemContacts,
                meta.systemContactId,
                meta.systemRawContactId,
                meta.isAutoSaved,
                meta.autoSavedAt?.toEpochMilliseconds(),
                meta.autoSavedFormat,
                meta.firstCallDate.toEpochMilliseconds(),
                meta.lastCallDate.toEpochMilliseconds(),
                meta.totalCalls,
                meta.totalDuration,
                meta.incomingCount,
                meta.outgoingCount,
                meta.missedCount,
                meta.computedLeadScore,
                meta.source,
                meta.updatedAt.toEpochMilliseconds(),
            ),
        )
    }
}
