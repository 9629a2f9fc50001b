/*
 * Serializable rule condition that holds one String named needle.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name ties encoded data to this type.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.GeoContains")
public data class GeoContains(public val needle: kotlin.String) : RuleCondition
