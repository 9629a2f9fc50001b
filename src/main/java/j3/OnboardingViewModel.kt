/*
 * Drives onboarding through one MutableStateFlow of OnboardingUiState. On creation it starts two
 * collectors that fold permission updates and sync progress events into that state, and it exposes
 * page advance and sync retry. Every write is a compareAndSet loop that copies the current value
 * and retries if another writer changed it between the read and the set. This way, concurrent
 * updates from the collectors and from UI calls don't overwrite each other's fields.
 */
package j3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.score.ImportCallLogUseCase
import app.call.score.SyncProgressBus
import app.content.PermissionManager
import app.content.PermissionState
import app.content.PermissionStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.AppSettings

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val permissionManager: PermissionManager,
    val syncCallLogUseCase: ImportCallLogUseCase,
    val syncProgressBus: SyncProgressBus,
    val settings: AppSettings
) : ViewModel() {
    /**
     * The first state is page 0 with every permission Denied until the permission flow emits, and
     * the sync counters at zero.
     */
    val uiState = MutableStateFlow(
        OnboardingUiState(
            currentPage = 0,
            permissionState = PermissionState(
                readCallLog = PermissionStatus.Denied,
                readContacts = PermissionStatus.Denied,
                writeContacts = PermissionStatus.Denied,
                readPhoneState = PermissionStatus.Denied,
                postNotifications = PermissionStatus.Denied,
                scheduleExactAlarm = PermissionStatus.Denied,
                systemAlertWindow = PermissionStatus.Denied
            ),
            firstSyncProgress = 0,
            firstSyncTotal = 0,
            firstSyncDone = false,
            firstSyncError = null
        )
    )
    /**
     * Observers get this read-only view, while all writes go through uiState.
     */
    val readOnlyUiState = uiState.asStateFlow()
    /**
     * With maxPage 5, valid pages are 0 to 4.
     */
    val maxPage: Int = 5

    init {
        viewModelScope.launch {
            // Kind 0 folds PermissionState values into the state, and kind 1 folds CallLogEvent
            // values. Both collectors run in viewModelScope and stop when it is cancelled.
            permissionManager.permissions.collect(UiStateCollector(this@OnboardingViewModel, 0))
        }
        viewModelScope.launch {
            syncProgressBus.flow.collect(UiStateCollector(this@OnboardingViewModel, 1))
        }
    }

    fun nextPage() {
        while (true) {
            val current = uiState.value
            val currentPage = current.currentPage
            val next = currentPage + 1
            val max = maxPage - 1
            // This clamps at the last page: from page 4, next is 5, which is greater than 4, so
            // the page stays 4.
            var next2 = if (next > max) {
                max
            } else {
                next
            }
            if (uiState.compareAndSet(current, current.copy(currentPage = next2))) return
        }
    }

    /**
     * First clears the done flag and the error, then runs the import in a coroutine. Success sets
     * done, and any thrown Throwable sets a fixed error message.
     */
    fun retrySync() {
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(
                        firstSyncDone = false,
                        firstSyncError = null
                    )
                )
            ) {
                break
            }
        }
        viewModelScope.launch {
            try {
                // Progress counters aren't touched here; they arrive through sync bus events
                // handled by UiStateCollector.
                syncCallLogUseCase.importCallLog()
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(firstSyncDone = true))) break
                }
            } catch (cause: Throwable) {
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(
                            current,
                            current.copy(
                                firstSyncDone = false,
                                firstSyncError = "Couldn't finish the first import. Try again."
                            )
                        )
                    ) break
                }
            }
        }
    }
}
