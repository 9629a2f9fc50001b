/*
 * Flow collector that writes incoming values into the onboarding view model's uiState. Kind 0
 * treats each value as a PermissionState and replaces that field; any other kind treats it as a
 * CallLogEvent and updates the first-sync fields. Each update is a compareAndSet loop over a copy
 * of the current state, so fields not named in the copy keep whatever a concurrent writer set.
 */
package j3

import app.call.score.CallLogEvent
import app.content.PermissionState
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    val viewModel: OnboardingViewModel,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        when (kind) {
            0 -> {
                // The flow for kind 0 must emit only PermissionState values, because any other
                // type makes this cast throw.
                val permissionState = value as PermissionState
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(permissionState = permissionState))) return
                }
            }

            else -> {
                // For kinds other than 0, every value must be a CallLogEvent, or the cast throws.
                when (val event = value as CallLogEvent) {
                    // Reset zeroes the counters and clears the error but leaves firstSyncDone
                    // unchanged.
                    CallLogEvent.Reset -> {
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    current.copy(
                                        firstSyncProgress = 0,
                                        firstSyncTotal = 0,
                                        firstSyncError = null
                                    )
                                )
                            ) return
                        }
                    }
                    is CallLogEvent.Finished -> {
                        // Finished stores the final counts, for example 120 of 120, marks the
                        // import done and clears any error.
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    current.copy(
                                        firstSyncProgress = event.progress,
                                        firstSyncTotal = event.total,
                                        firstSyncDone = true,
                                        firstSyncError = null
                                    )
                                )
                            ) return
                        }
                    }
                    is CallLogEvent.Progress -> {
                        // Progress only updates the counters, so done and any earlier error stay
                        // as they were until Reset or Finished.
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    current.copy(
                                        firstSyncProgress = event.progress,
                                        firstSyncTotal = event.total
                                    )
                                )
                            ) return
                        }
                    }
                    is CallLogEvent.Failure -> {
                        // Failure clears done and shows the event's message, while the counters
                        // keep their last progress values.
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    current.copy(
                                        firstSyncDone = false,
                                        firstSyncError = event.message
                                    )
                                )
                            ) return
                        }
                    }
                }
            }
        }
    }
}
