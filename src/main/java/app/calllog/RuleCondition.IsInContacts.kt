/*
 * Serializable rule condition that holds one Boolean named expected.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data records this type under the fixed serial name.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.IsInContacts")
public data class IsInContacts(public val expected: kotlin.Boolean) : RuleCondition
