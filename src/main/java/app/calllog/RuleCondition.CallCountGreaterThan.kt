/*
 * Serializable rule condition that holds one Int count.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type key stored in encoded data, so renaming it breaks decoding of values
 * already saved.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.CallCountGreaterThan")
public data class CallCountGreaterThan(public val count: kotlin.Int) : RuleCondition
