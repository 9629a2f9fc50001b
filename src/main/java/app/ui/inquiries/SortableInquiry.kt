/*
 * The keys run 0 to 3 and index the screen's bucket label list, so the two must stay in step.
 */
package app.ui.inquiries

/**
 * Age bucket of an inquiry by days since its last call (0 today, 1..7 this week, 8..30 this
 * month, older stale); buckets are shown in [key] order.
 */
enum class SortableInquiry(@JvmField val key: Int) {
    Today(0),
    ThisWeek(1),
    ThisMonth(2),
    Stale(3),
}
