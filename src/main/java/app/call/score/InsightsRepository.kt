package app.call.score

import settings.AppSettings as SettingsStore
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao

/**
 * The settings argument is not stored as a property.
 */
class InsightsRepository(
    val callDao: CallDao,
    val contactMetaDao: ContactMetaDao,
    settings: SettingsStore?,
)
