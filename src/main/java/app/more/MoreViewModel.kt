/*
 * Exposes sign-out to the More screen, running the repository call in viewModelScope so that it is
 * cancelled if the view model is cleared first.
 */
package app.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.tags.ApiRepository as AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** View model of the More tab: signs the user out. */
@HiltViewModel
class MoreViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {

    /** Ends the Supabase session; [onSignedOut] runs once it is gone. */
    fun signOut(onSignedOut: () -> Unit) {
        viewModelScope.launch {
            // The callback runs only on a successful result; a failure is dropped here without any
            // callback, so the screen stays as it is.
            authRepository.signOut().onSuccess { onSignedOut() }
        }
    }
}
