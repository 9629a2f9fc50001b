/*
 * Stores a single API key in preferences that LazyInitAction tag 0 builds on first use; a blank
 * value removes the entry rather than storing it.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class ApiKeyStore(val context: Context) {
    /**
     * The lazy delegate runs tag 0 with this store only once and keeps the result.
     */
    @Suppress("UNCHECKED_CAST")
    private val prefs: SharedPreferences by (lazy(LazyInitAction(this, 0)) as Lazy<SharedPreferences>)

    /**
     * A missing entry reads as an empty string, so hasApiKey is then false.
     */
    fun getApiKey(): String = prefs.getString("anthropic_api_key", "") ?: ""

    fun hasApiKey(): Boolean = getApiKey().isNotBlank()

    fun setApiKey(value: String) {
        if (value.isBlank()) {
            prefs.edit().remove("anthropic_api_key").apply()
        } else {
            prefs.edit().putString("anthropic_api_key", value).apply()
        }
    }

    companion object
}
