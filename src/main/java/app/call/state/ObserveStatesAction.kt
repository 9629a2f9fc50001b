/*
 * Invoking this action calls the wrapped service's observeStates with that service as the
 * receiver.
 */
package app.call.state

import com.seldeTia.app.data.service.CallEnrichmentService

import kotlinx.coroutines.CoroutineScope

class ObserveStatesAction(
    private val service: CallEnrichmentService
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(service) {
            observeStates()
        }
    }
}
