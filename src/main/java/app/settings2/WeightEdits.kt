/*
 * Turns a lead-score edit into a function from old weights to new ones. Each class holds one new
 * value and a variant that picks which field of LeadScoreWeights it replaces, and copy keeps every
 * other field as it was.
 */
package app.settings2

import com.seldeTia.app.domain.model.LeadScoreWeights

/** A factor-weight edit sent by [SettingsChangeDispatcher]: [variant] 0 recency, 1 duration, else frequency. */
class WeightEdit(private val weight: Float, private val variant: Int) : (LeadScoreWeights) -> LeadScoreWeights {
    /**
     * Any variant other than 0 or 1, negative ones included, falls to frequency.
     */
    override fun invoke(weights: LeadScoreWeights): LeadScoreWeights = when (variant) {
        0 -> weights.copy(recency = weight)
        1 -> weights.copy(duration = weight)
        else -> weights.copy(frequency = weight)
    }
}

/** A bonus edit sent by [SettingsChangeDispatcher]: [variant] 0 follow-up, 1 saved contact, else customer tag. */
class BonusEdit(private val bonus: Int, private val variant: Int) : (LeadScoreWeights) -> LeadScoreWeights {
    override fun invoke(weights: LeadScoreWeights): LeadScoreWeights = when (variant) {
        0 -> weights.copy(followUpBonus = bonus)
        1 -> weights.copy(savedContactBonus = bonus)
        else -> weights.copy(customerTagBonus = bonus)
    }
}
