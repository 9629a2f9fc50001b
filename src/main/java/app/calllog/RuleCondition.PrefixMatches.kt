/*
 * Serializable rule condition that holds one String prefix.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changing the serial name stops earlier encoded values from decoding to this type.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.PrefixMatches")
public data class PrefixMatches(public val prefix: kotlin.String) : RuleCondition
