/*
 * Renders fixed instances of the neo search bar, toggle and top bar components with hard-coded
 * arguments, choosing one of nine composable bodies by index. Each body is a Function2 over a
 * Composer and a changed-flags Int. It may skip when the flags and composer allow it, wraps its
 * work in trace events when tracing is on, and hands its UI to the private render helper. The two
 * search-bar bodies keep their text in remembered state and update it through a remembered
 * StateSetterLambda. The toggle bodies remember their change callbacks the same way, and callers
 * use the companion singletons rather than new instances.
 */
package app.ui.compose

import app.compose.util.asComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callvault.app.R
import app.callbacks.CallbackLambda
import app.ui.components.neo.NeoSearchBar
import app.ui.components.neo.NeoToggle
import app.ui.components.neo.NeoTopBar
import theme.NeoColors as ThemeColors

/**
 * Composable content used by the neo search bar, toggle and top bar components.
 */
class NeoComposableLambda(val index: Int) : Function2<Composer, Int, Unit> {
    /**
     * Dispatches on index: 0 to 7 each have their own branch, and every other value, including the
     * 8 used by topBarCalls, falls to the else branch. Every branch starts with the same skip
     * test.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Skips only when the low two bits of changed are exactly 2 and the composer
                // reports skipping. For example, changed = 2 can skip, while 0, 1 or 3 always run
                // the body, so a call with bit 0 set is never skipped.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The start and end trace calls are guarded by the same check, so with tracing
                    // off neither is emitted. Keep them paired around the body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1803343258, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoSearchBarKt.lambda-1.<anonymous> (NeoSearchBar.kt:92)"
                        )
                    }
                    // A clear icon with a localized content description and the theme tint; no
                    // click handling is attached here.
                    composer.render {
                        Icon(
                            Icons.Filled.Clear,
                            stringResource(R.string.cv_search_clear_cd),
                            tint = ThemeColors.iconTint
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1403997340, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoSearchBarKt.lambda-2.<anonymous> (NeoSearchBar.kt:107)"
                        )
                    }
                    // The replace group keyed by this constant scopes the remembered slot.
                    // rememberedValue returns Composer.Empty only while the slot is unfilled, so
                    // the state is created once, seeded with an empty string, and the same
                    // instance comes back on every later recomposition.
                    composer.startReplaceGroup(686229497)
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState === Composer.Empty) {
                        rememberedState = mutableStateOf("")
                        composer.updateRememberedValue(rememberedState)
                    }
                    val state = rememberedState as MutableState<Any?>
                    composer.endReplaceGroup()
                    // Reading value here subscribes this body to the state, so a write through the
                    // setter recomposes it with the new text. The cast holds because setter index
                    // 0 only stores strings.
                    val value = state.value as String
                    composer.startReplaceGroup(686232836)
                    // The setter is remembered in its own group, so the same StateSetterLambda
                    // bound to this state with index 0 is passed each time. NeoSearchBar therefore
                    // sees an unchanged callback across recompositions.
                    var rememberedSetter = composer.rememberedValue()
                    if (rememberedSetter === Composer.Empty) {
                        rememberedSetter = StateSetterLambda(0, state)
                        composer.updateRememberedValue(rememberedSetter)
                    }
                    val onValueChange = rememberedSetter as (String) -> Unit
                    composer.endReplaceGroup()
                    composer.render { NeoSearchBar(value, onValueChange, Modifier.padding(24.dp)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1755918988, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoSearchBarKt.lambda-3.<anonymous> (NeoSearchBar.kt:120)"
                        )
                    }
                    // Same remembered state and setter pattern as the branch for index 1, but
                    // seeded with a non-empty query so the bar starts populated, and bound through
                    // setter index 1. Both setter indices store the string unchanged.
                    composer.startReplaceGroup(-2101174485)
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState === Composer.Empty) {
                        rememberedState = mutableStateOf("acme supplies")
                        composer.updateRememberedValue(rememberedState)
                    }
                    val state = rememberedState as MutableState<Any?>
                    composer.endReplaceGroup()
                    val value = state.value as String
                    composer.startReplaceGroup(-2101170619)
                    var rememberedSetter = composer.rememberedValue()
                    if (rememberedSetter === Composer.Empty) {
                        rememberedSetter = StateSetterLambda(1, state)
                        composer.updateRememberedValue(rememberedSetter)
                    }
                    val onValueChange = rememberedSetter as (String) -> Unit
                    composer.endReplaceGroup()
                    composer.render { NeoSearchBar(value, onValueChange, Modifier.padding(24.dp)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // The branch for index 3 emits no UI; it only runs the skip test and the paired trace
            // calls.
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1920266920, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoToggleKt.lambda-1.<anonymous> (NeoToggle.kt:93)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1657770487, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoToggleKt.lambda-2.<anonymous> (NeoToggle.kt:102)"
                        )
                    }
                    // Pads the box by 24 dp, and the box aligns its content to the top start.
                    val modifier = Modifier.padding(24.dp)
                    // Emits the enclosing box layout node
                    composer.render { Box(modifier, contentAlignment = Alignment.TopStart) {
                    // The change callback is remembered in a group inside the box content. One
                    // CallbackLambda with argument 12 is created when the slot is empty and reused
                    // afterwards.
                    composer.startReplaceGroup(-1892774264)
                    var rememberedCallback = composer.rememberedValue()
                    if (rememberedCallback === Composer.Empty) {
                        rememberedCallback = CallbackLambda(12)
                        composer.updateRememberedValue(rememberedCallback)
                    }
                    val onCheckedChange = rememberedCallback as (Boolean) -> Unit
                    composer.endReplaceGroup()
                        // Shown checked. The branch for index 5 is identical except that it passes
                        // false and uses a different group key, so each branch keeps its own
                        // remembered callback.
                        NeoToggle(true, onCheckedChange)
                    // The box's closing brace ends the node, so the toggle becomes the box's child.
                    } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2108574459, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoToggleKt.lambda-3.<anonymous> (NeoToggle.kt:112)"
                        )
                    }
                    val modifier = Modifier.padding(24.dp)
                    // Emits the enclosing box layout node
                    composer.render { Box(modifier, contentAlignment = Alignment.TopStart) {
                    composer.startReplaceGroup(-931151703)
                    var rememberedCallback = composer.rememberedValue()
                    if (rememberedCallback === Composer.Empty) {
                        rememberedCallback = CallbackLambda(12)
                        composer.updateRememberedValue(rememberedCallback)
                    }
                    val onCheckedChange = rememberedCallback as (Boolean) -> Unit
                    composer.endReplaceGroup()
                        NeoToggle(false, onCheckedChange)
                    } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            111577894, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoTopBarKt.lambda-2.<anonymous> (NeoTopBar.kt:84)"
                        )
                    }
                    // The same fill-height modifier sizes both the box, which also gets 4 dp
                    // padding, and the logo image inside it. The image keeps its aspect ratio
                    // through ContentScale.Fit and has no content description.
                    val fill = Modifier.fillMaxHeight()
                    val modifier = fill.padding(4.dp)
                    // Emits the enclosing box layout node
                    composer.render { Box(modifier, contentAlignment = Alignment.Center) {
                        Image(painterResource(R.drawable.ic_seldetia_logo), null, fill, contentScale = ContentScale.Fit)
                    } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2140343231, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoTopBarKt.lambda-4.<anonymous> (NeoTopBar.kt:133)"
                        )
                    }
                    // Top bar with the logo shown, 8 dp padding and its actions row taken from
                    // ScreenLambdas.errorLambda, converted by asComposable to a RowScope
                    // composable.
                    composer.render {
                        NeoTopBar(
                            "seldeTia",
                            Modifier.padding(8.dp),
                            showLogo = true,
                            actions = ScreenLambdas.errorLambda.asComposable<@Composable RowScope.() -> Unit>()
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                // Reached for index 8 and for any value outside 0 to 7.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -361137360, changed, -1,
                            "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoTopBarKt.lambda-5.<anonymous> (NeoTopBar.kt:152)"
                        )
                    }
                    // Top bar with a title, a second text argument and a search action icon; no
                    // click handler is passed here.
                    val icon = Icons.Filled.Search
                    composer.render {
                        NeoTopBar(
                            "Calls",
                            Modifier.padding(8.dp),
                            "This week",
                            actionIcon = icon
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * Each singleton fixes one index, so its name selects a branch of invoke. An instance holds
     * nothing but index, and all per-composition state lives in the composer's remembered slots.
     */
    companion object {
        @JvmField
        val searchClearIcon: NeoComposableLambda = NeoComposableLambda(0)
        @JvmField
        val searchField: NeoComposableLambda = NeoComposableLambda(1)
        @JvmField
        val searchFieldWithDefault: NeoComposableLambda = NeoComposableLambda(2)
        @JvmField
        val toggleEmpty: NeoComposableLambda = NeoComposableLambda(3)
        @JvmField
        val toggleSwitch: NeoComposableLambda = NeoComposableLambda(4)
        @JvmField
        val toggleSwitchWithLabel: NeoComposableLambda = NeoComposableLambda(5)
        @JvmField
        val topBarLogo: NeoComposableLambda = NeoComposableLambda(6)
        @JvmField
        val topBarTitle: NeoComposableLambda = NeoComposableLambda(7)
        @JvmField
        val topBarCalls: NeoComposableLambda = NeoComposableLambda(8)
    }
}

/**
 * Runs a composable lambda against an explicit composer by casting it to a function of Composer
 * and Int and calling it with changed = 1. Since 1 and 3 gives 1, not 2, a lambda applying the
 * skip test used in this file runs its body.
 */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
