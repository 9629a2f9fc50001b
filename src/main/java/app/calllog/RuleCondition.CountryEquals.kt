/*
 * Serializable rule condition that holds one String named iso.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, is what identifies this type in stored data.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.CountryEquals")
public data class CountryEquals(public val iso: kotlin.String) : RuleCondition
