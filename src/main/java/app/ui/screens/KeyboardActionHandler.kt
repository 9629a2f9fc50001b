package app.ui.screens

// Shared callback wrapper; variant 6 hands back the callback's own result, all others return Unit.
class KeyboardActionHandler(
    private val action: Int,
    private val onProceed: () -> Any?
) : (Any) -> Any? {
    /**
     * Action 6 propagates the callback's value; any other action still runs the callback but
     * always returns Unit.
     */
    override fun invoke(scope: Any): Any? {
        when (this.action) {
            6 -> {
                return onProceed()
            }
            else -> {
                onProceed()
                return Unit
            }
        }
    }
}
