/*
 * Turns each event from a flow into a UI reaction, casting the untyped constructor values by kind
 * inside emit. Only kind 0 is handled: SaveFormNative either runs the ActionFactory when the auth
 * state is SignedIn or sends the trimmed input text to the sink, CancelFormNative runs the
 * factory, and ImageSavedNative shows its message in a snackbar.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calllog.AuthState
import app.calllog.SignedIn
import app.navigation.ActionFactory
import kotlinx.coroutines.flow.FlowCollector
import app.ui.screens.ActionResult as FormEvent
import app.ui.screens.AuthCompleted as CancelFormNative
import app.ui.screens.ErrorState as ImageSavedNative
import app.ui.screens.SignedUp as SaveFormNative

/**
 * Each field must hold the type its kind casts it to, or emit throws ClassCastException.
 */
class FormEventCollector(
    val handler: Any?,
    val sink: Any?,
    val store: Any?,
    val state: Any?,
    val input: Any?,
    val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
            when (kind) {
                0 ->
                    run {
                        val it = value as FormEvent
                        val onSuccess = handler as ActionFactory
                        // An event matching no branch is ignored. The first two branches compare
                        // with ==, and the third matches by type.
                        when {
                            it == SaveFormNative -> {
                                val state1 = state as State<AuthState>
                                if (state1.value is SignedIn) {
                                    onSuccess()
                                } else {
                                    (sink as (String) -> Unit).invoke(
                                        (input as MutableState<String>).value.trim(),
                                    )
                                }
                            }

                            it == CancelFormNative -> onSuccess()
                            // showSnackbar suspends, so the next event waits until this snackbar
                            // is dismissed.
                            it is ImageSavedNative ->
                                (store as SnackbarHostState).showSnackbar(it.message)
                        }
                    }

                else -> error("FormEventCollector kind $kind is not an app kind")
            }
        }
}
