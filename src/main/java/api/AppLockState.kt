/*
 * Exposes the lock flag as a MutableStateFlow, so any holder can both write it and collect its
 * changes.
 */
package api

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the app is unlocked (biometric lock). Starts locked; the unlock prompt sets it true and
 * MainActivity sets it false again when the app goes to the background.
 */
class AppLockState {
    val isUnlocked: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
