package app.settings

import app.settings2.LeadScoreSettingsViewModel

/**
 * Slider callback of the lead-scoring screen: [index] 0..2 sets the frequency, duration or recency
 * weight (Float), 3..5 the follow-up, customer-tag or saved-contact bonus (Int).
 */
class WeightChangeLambda(
    private val viewModel: LeadScoreSettingsViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.updateWeights { weights ->
            when (index) {
                0 -> weights.copy(frequency = value as Float)
                1 -> weights.copy(duration = value as Float)
                2 -> weights.copy(recency = value as Float)
                3 -> weights.copy(followUpBonus = value as Int)
                4 -> weights.copy(customerTagBonus = value as Int)
                else -> weights.copy(savedContactBonus = value as Int)
            }
        }
    }
}
