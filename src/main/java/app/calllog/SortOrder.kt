/*
 * Declares the call list's sort choices; saved presets store the chosen entry by name.
 */
package app.calllog

/**
 * Sort order of the call list; the filter sheet labels the entries by ordinal (newest, oldest,
 * longest, lead score, most frequent).
 */
public enum class SortOrder {
    DateDesc,
    DateAsc,
    Duration,
    LeadScore,
    MostFrequent,
}
