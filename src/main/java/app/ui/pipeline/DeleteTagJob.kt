/*
 * Runs as a suspend body that works through the view model's settings, call DAO and pipeline
 * manager in a fixed order. Demo mode is switched off first, then every call with a negative
 * systemId is deleted before any number is checked.
 */
package app.ui.pipeline

import settings.AppSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by `LazyInitAction` tag 15, the pipeline's demo banner button: leaves
 * demo mode (the setting start-up reads) and removes the sample leads, the calls the
 * demo seeder wrote under negative ids, with the lead rows of numbers left without calls.
 */
class DeleteTagJob(
    private val viewModel: TagDeleteAction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.settings.set(AppSettings.DEMO_MODE, false)
        val manager = viewModel.pipelineManager
        val demoCalls = viewModel.callDao.getAll().filter { it.systemId < 0 }
        demoCalls.forEach { viewModel.callDao.deleteById(it.systemId) }
        // Each number is checked once, after all demo calls are gone, so its contact meta and
        // stage stay while any other call remains.
        demoCalls.map { it.normalizedNumber }.distinct().forEach { number ->
            if (viewModel.callDao.getForNumber(number).isEmpty()) {
                manager.contactMetaDao.deleteByNumber(number)
                manager.pipelineStageDao.delete(number)
            }
        }
    }
}
