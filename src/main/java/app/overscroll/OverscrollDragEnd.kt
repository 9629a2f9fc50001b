/*
 * Settles a drag to zero when not enabled, otherwise to the limit.
 */
package app.overscroll

internal suspend fun OverscrollEffectNode.overscrollDragEnd() {
    if (!enabled) {
        animateOffsetToZero()
    } else {
        animateOffsetToLimit()
    }
}
