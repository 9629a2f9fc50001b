/*
 * Serializable rule condition that pairs a comparison operator with a number of seconds.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The op field is encoded with CompareOp's own serializer, and seconds is encoded as a plain Int.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.DurationCompare")
public data class DurationCompare(
  public val op: RuleCondition.CompareOp,
  public val seconds: kotlin.Int,
) : RuleCondition
