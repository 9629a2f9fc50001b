/*
 * Turns a list-row click into navigation chosen by kind.
 */
package app.actions

import androidx.navigation.NavHostController
import app.content.ArticleMeta

/** Click of a list row; kind 10 opens the help article [second] (`docs/<id>`) through [first]. */
class ItemClickAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Both casts throw if the arguments are not a nav controller and an article; any other
            // kind throws IllegalStateException.
            10 -> (first as NavHostController).navigate("docs/${(second as ArticleMeta).id}")
            else -> error("ItemClickAction kind $kind is not a click kind")
        }
    }
}
