/*
 * Immutable row of a normalized number with its call count and summed duration.
 */
package app.calls2

data class TopNumberRow(val normalizedNumber: String, val callCount: Int, val totalDuration: Long)
