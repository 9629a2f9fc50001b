/*
 * Serializable rule condition that stores a pattern as a plain String.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pattern is kept as text, so it is not compiled during serialization.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.RegexMatches")
public data class RegexMatches(public val pattern: kotlin.String) : RuleCondition
