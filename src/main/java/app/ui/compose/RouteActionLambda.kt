/*
 * Picks a route string from kind and passes it to the navigation callback, which must accept a
 * String. Kind 3 and every other value not 1 or 2 go to pipeline_tab.
 */
package app.ui.compose

/** Home shortcuts into tabs of the main scaffold: kind 1 `calls`, 2 `inquiries`, 3 `pipeline_tab`. */
class RouteActionLambda(val kind: Int, val navigateTo: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val route = when (kind) {
            1 -> "calls"
            2 -> "inquiries"
            else -> "pipeline_tab"
        }
        (navigateTo as (String) -> Unit)(route)
    }
}
