/*
 * Eight fixed colours in display order, so valid indexes run from 0 to 7.
 */
package app.palette

/** The colours offered for tags, as `#RRGGBB` strings; the first is the default of a new tag. */
object TagPalette {
    val colors: List<String> = listOf(
        "#4F7CFF", "#1FB5A8", "#F5A623", "#E5484D",
        "#8E4EC6", "#30A46C", "#F76B15", "#6E7681",
    )
}
