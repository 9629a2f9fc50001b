package app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.tags.ApiRepository as AuthRepository
import app.calllog.EmptyState
import app.export.ChannelFactory
import settings.AppSettings
import app.state.SeldeTiaAppGuard as AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The runner classes reach this view model's repository, settings, analytics and event channel
 * directly.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val analytics: AnalyticsTracker,
    val settings: AppSettings
) : ViewModel() {

    /** One-off UI events: errors and completed auth actions. */
    val eventChannel = Channel<Any>(8, BufferOverflow.DROP_OLDEST)
    /**
     * Each event reaches only one collector. With 8 slots and DROP_OLDEST, trySend never fails on
     * a full buffer and drops the oldest unread event instead.
     */
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * The forgot-password screen's messages (la/StringResources.kt ForgotPasswordScreen: each one
     * marks the link sent): the reset link's confirmation, read from [eventFlow].
     */
    val messages: Flow<String> = eventFlow.filterIsInstance<PasswordResetSent>().map { "Reset link sent. Check your email." }

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    /** The loading flag itself, for runners that set it around their work (RunWithLoadingState). */
    val loading: MutableStateFlow<Boolean> get() = loadingState

    /** Repository state shared with the UI. */
    val uiState: StateFlow<Any> = authRepository.uiFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        EmptyState
    )

    /** Runs [block] in the view model scope, flagging loading while it runs. */
    fun launchAction(block: suspend () -> Unit) {
        // Loading is one flag, not a counter, so overlapping actions clear it when the first one
        // ends.
        viewModelScope.launch {
            loadingState.value = true
            try {
                block()
            } finally {
                // Runs on failure and on cancellation too, so loading never stays stuck on.
                loadingState.value = false
            }
        }
    }

    /** Runs a sign-up [runner] (UiActionCallback kind 0) through [launchAction]. */
    fun launchTask(runner: SignUpRunner) = launchAction { runner() }

    /** Runs an auth action (the runner classes of this package) through [launchAction]. */
    fun dispatch(action: suspend () -> Unit) = launchAction(action)

    fun showError(action: String, throwable: Throwable) {
        ChannelFactory.logEvent(analytics, action)
        // A null or blank message falls back to the generic text.
        eventChannel.trySend(ErrorState(throwable.message?.takeIf { it.isNotBlank() } ?: "Something went wrong. Try again."))
    }
}
