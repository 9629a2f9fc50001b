package pipeline

import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.PipelineStageDao
import settings.AppSettings

/**
 * Singleton behind the pipeline screen's view model (SingletonProvider 39, handed to the pipeline
 * view model by SingletonSwitchingProvider 17). No code in the tree calls a member of it yet, so it
 * holds only its sources.
 */
class PipelineManager(
    val callDao: CallDao,
    val contactMetaDao: ContactMetaDao,
    val pipelineStageDao: PipelineStageDao,
    val settings: AppSettings,
)
