/*
 * Wraps one call to LoadDataCollector as a suspend lambda over a coroutine scope.
 */
package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched by `LazyInitAction` tag 16: one update check through [LoadDataCollector]. */
class LoadSettingsJob(
    private val viewModel: SettingsFlowViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Passes on the scope the job was launched in, together with the view model.
        LoadDataCollector.invoke(p1, viewModel)
    }
}
