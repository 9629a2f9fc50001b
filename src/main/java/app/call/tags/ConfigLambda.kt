/*
 * Acts as one function object whose integer kind picks what it does to its argument: kind 0
 * escapes a search string, and the others configure navigation arguments or pop the back stack.
 * Popping kinds pass a second instance, built with another kind, as the popUpTo block. Any kind
 * not listed throws.
 */
package app.call.tags

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.navigation.LookupSource as PopUpToLambda

// Kinds 1-10 (kotlinx.serialization and Ktor internals) and kind 13 (an arc drawn in a colour,
// AppColors.Arc, that matches nothing in the tree; nothing builds ConfigLambda(13)) are in
// ConfigLambdaLibraryKinds.kt.

class ConfigLambda(private val index: Int) : (Any?) -> Any? {
    /**
     * Casting a ConfigLambda to PopUpToBuilder.() -> Unit succeeds because a receiver lambda is a
     * one-argument function at runtime; kind 0 turns a"b into a""b*.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (index) {
        // Doubles quotes and appends a prefix wildcard for a full-text match.
        0 -> (p1 as String).replace("\u0022", "\u0022\u0022") + "*"
        11 -> Unit
        // Throws ClassCastException unless given a Boolean, which is then ignored.
        12 -> { p1 as Boolean; Unit }
        14 -> {
            (p1 as NavArgumentBuilder).apply {
                type = NavType.LongType
                // The default makes the argument optional, so the destination receives -1 when
                // none is passed.
                defaultValue = -1L
            }
            Unit
        }
        15 -> { (p1 as NavArgumentBuilder).type = NavType.StringType; Unit }
        16 -> { (p1 as NavArgumentBuilder).type = NavType.StringType; Unit }
        17 -> { (p1 as NavOptionsBuilder).popUpTo(0, ConfigLambda(18) as PopUpToBuilder.() -> Unit); Unit }
        18 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        // Kind 20 makes the pop inclusive, so "splash" itself leaves the back stack too.
        19 -> { (p1 as NavOptionsBuilder).popUpTo("splash", ConfigLambda(20) as PopUpToBuilder.() -> Unit); Unit }
        20 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        21 -> { (p1 as NavOptionsBuilder).popUpTo("onboarding", ConfigLambda(22) as PopUpToBuilder.() -> Unit); Unit }
        22 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        23 -> { (p1 as NavOptionsBuilder).popUpTo("permission_rationale", ConfigLambda(26) as PopUpToBuilder.() -> Unit); Unit }
        24 -> { (p1 as NavOptionsBuilder).popUpTo("permission_rationale", ConfigLambda(25) as PopUpToBuilder.() -> Unit); Unit }
        25 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        26 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        27 -> { (p1 as NavOptionsBuilder).popUpTo(0, ConfigLambda(28) as PopUpToBuilder.() -> Unit); Unit }
        28 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        29 -> { (p1 as NavOptionsBuilder).popUpTo(0, PopUpToLambda(0) as PopUpToBuilder.() -> Unit); Unit }
        else -> error("ConfigLambda kind $index is not an app kind")
    }
}
