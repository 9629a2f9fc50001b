/*
 * Serializable rule condition that holds a set of Int types.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being a Set, duplicate entries collapse to one.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.CallTypeIn")
public data class CallTypeIn(public val types: kotlin.collections.Set<kotlin.Int>) : RuleCondition
