/*
 * Serializable rule condition that holds a set of Int days.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The set means that a day listed twice is kept only once.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.DayOfWeekIn")
public data class DayOfWeekIn(public val days: kotlin.collections.Set<kotlin.Int>) : RuleCondition
