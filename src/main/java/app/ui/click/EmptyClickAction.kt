/*
 * Invoking kind 9 throws IllegalStateException through error(); every other kind returns without
 * doing anything.
 */
package app.ui.click

/** The screens' shared no-argument actions: kind 9 is the navigation locals' default (none provided), the others do nothing. */
class EmptyClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 9) error("No NavController provided")
    }
}
