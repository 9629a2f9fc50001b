/*
 * Invoking an instance stores the given String under PRIMARY_STRING_F in the holder's settings.
 */
package app.settings2

import app.settings2.FormStateViewModel as SettingsHolder
import settings.AppSettings

public class PrimaryStringSetterF(
    private val holder: SettingsHolder
) {
    suspend operator fun invoke(value: String) {
        holder.settings.set(AppSettings.PRIMARY_STRING_F, value)
    }
}
