/*
 * Runs the popup's onClose callback; the note saver calls it on the Main dispatcher.
 */
package app.popup

class CloseCallbackRunner(
    private val popupView: PopupView,
) {
    fun run() {
        popupView.onClose()
    }
}
