/*
 * Declares the serializable base type of auto-tag rule conditions and the comparison a duration
 * condition uses.
 */
package app.calllog

import kotlinx.serialization.Serializable

/**
 * A condition of an auto-tag rule; the subtypes are the RuleCondition.*.kt files of this package.
 * Their serial names are the stored type discriminators (see [RuleConditionCompanion]).
 */
@Serializable
sealed interface RuleCondition {

    /** Comparison used by [DurationCompare]. */
    @Serializable
    enum class CompareOp {
        GreaterThan,
        LessThan,
    }
}
