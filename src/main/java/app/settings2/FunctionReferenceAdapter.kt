/*
 * Wraps a bound SettingsViewModel reference as a one-argument function. On each call it casts the
 * argument to Boolean and forwards it to one setter chosen by the kind number fixed at
 * construction.
 */
package app.settings2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to one of SettingsViewModel's boolean setters (the switch rows' callbacks);
 * [kind] picks the setter, in the order the settings sections use them.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // The bound receiver must be a SettingsViewModel, and the value must be a Boolean;
        // anything else throws ClassCastException.
        val viewModel = boundReceiver as SettingsViewModel
        val enabled = value as Boolean
        when (kind) {
            1 -> viewModel.setSyncEnabled(enabled)
            2 -> viewModel.setSyncWifiOnly(enabled)
            3 -> viewModel.setSyncChargingOnly(enabled)
            4 -> viewModel.setSyncOnAppOpen(enabled)
            5 -> viewModel.setSyncOnReboot(enabled)
            6 -> viewModel.setFollowUpReminders(enabled)
            7 -> viewModel.setDailySummary(enabled)
            8 -> viewModel.setUpdateAlerts(enabled)
            9 -> viewModel.setPinnedAtTop(enabled)
            else -> viewModel.setGroupedByNumber(enabled)
        }
        // Returns Unit because the function type requires a result.
        return Unit
    }
}
