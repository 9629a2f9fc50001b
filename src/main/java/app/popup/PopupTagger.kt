/*
 * Applies the given tag, with source "popup", to the system id resolved from the popup's number.
 */
package app.popup

import app.popup.PostCallEntryPoint as LookupSource
import app.calllog.Tag

class PopupTagger(
    private val dependencies: LookupSource,
    private val popupView: PopupView,
    private val call: Tag,
) {
    suspend fun tag() {
        runCatching {
            val context = dependencies.callContextResolver().resolve(popupView.payload.normalizedNumber)
            // A number with no resolved context is not tagged, and runCatching swallows any
            // failure.
            if (context != null) {
                dependencies.tagRepository().apply(
                    context.systemId,
                    call.id,
                    source = "popup",
                )
            }
        }
    }
}
