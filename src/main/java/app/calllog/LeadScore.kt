package app.calllog

/**
 * Breakdown of a number's lead score into its contributing factors.
 */
public data class LeadScore(
    /** Final score on the 0..100 scale. */
    val total: Int,

    val frequency: Double,

    val duration: Double,

    val recency: Double,

    val followUpBonus: Int,

    val customerTagBonus: Int,

    val savedContactBonus: Int,

    val ruleBoosts: Int,

    /** User-set override, if any. */
    val manualOverride: Int?,
) {
    /**
     * Constructing a breakdown with a total outside 0..100 throws IllegalArgumentException, so
     * callers must clamp the summed factors before building it.
     */
    init {
        require(total in 0..100) { "Lead score must be clamped to 0..100" }
    }
}
