package app.settings2

/** Settings privacy buttons: [kind] 0 clears the search history, 1 deletes all notes. */
class PrivacyClearAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.clearSearchHistory()
            else -> viewModel.clearNotes()
        }
    }
}
