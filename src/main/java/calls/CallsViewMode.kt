/*
 * Names the two layouts of the calls list; Flat is declared first.
 */
package calls

/** How the calls list is laid out: one row per call, or one row per number. */
enum class CallsViewMode {
    Flat,
    Grouped,
}
