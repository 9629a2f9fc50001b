/*
 * Serializable rule condition that holds a start and an end minute as two Ints.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two fields are encoded independently, so nothing here checks how start relates to end.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.TimeOfDayBetween")
public data class TimeOfDayBetween(
  public val startMinute: kotlin.Int,
  public val endMinute: kotlin.Int,
) : RuleCondition
