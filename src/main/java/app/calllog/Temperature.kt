/*
 * Declares the three bands a lead score falls into.
 */
package app.calllog

/** Lead temperature by score: Cold below 34, Warm 34..66, Hot above 66. */
public enum class Temperature {
    Cold,
    Warm,
    Hot,
}
