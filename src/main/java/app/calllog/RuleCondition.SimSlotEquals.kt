/*
 * Serializable rule condition that holds one Int slot.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name acts as the type discriminator in encoded data.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.SimSlotEquals")
public data class SimSlotEquals(public val slot: kotlin.Int) : RuleCondition
