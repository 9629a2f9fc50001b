/*
 * Defines the serializable kinds of action a rule can carry, each tagged with a fixed serial name
 * that encoded data uses to pick the variant.
 */
package app.calllog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface RuleAction {

    @Serializable
    @SerialName("com.seldeTia.app.domain.model.RuleAction.ApplyTag")
    data class ApplyTag(val tagId: Long) : RuleAction

    @Serializable
    @SerialName("com.seldeTia.app.domain.model.RuleAction.AutoBookmark")
    data class AutoBookmark(val reason: String? = null) : RuleAction

    @Serializable
    @SerialName("com.seldeTia.app.domain.model.RuleAction.LeadScoreBoost")
    data class LeadScoreBoost(val delta: Int) : RuleAction

    @Serializable
    @SerialName("com.seldeTia.app.domain.model.RuleAction.MarkFollowUp")
    data class MarkFollowUp(val hoursFromNow: Int) : RuleAction
}
