/*
 * Serializable rule condition that refers to a tag by its Long id.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * It carries the same field as TagNotApplied, so only the serial name tells the two apart.
 */
@Serializable
@SerialName("com.seldeTia.app.domain.model.RuleCondition.TagApplied")
public data class TagApplied(public val tagId: kotlin.Long) : RuleCondition
