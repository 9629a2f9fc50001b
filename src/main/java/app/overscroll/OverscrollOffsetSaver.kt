/*
 * Saves a scroll controller as its animatable's current value.
 */
package app.overscroll

import androidx.compose.runtime.saveable.SaverScope

internal object OverscrollOffsetSaver {

    val saver: (SaverScope, ScrollControllerImpl) -> Float = { scope, value ->
        value.animatable.value
    }
}
