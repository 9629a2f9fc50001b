package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** First value of a saved text field ([kind] 23: the settings API-key field): an empty text state. */
class InitialStateFactory(private val kind: Int) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
