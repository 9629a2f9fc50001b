/*
 * Keeps secret settings in an encrypted preferences file and falls back to a separate plain
 * private file when the encrypted one cannot be opened, so callers read and write one
 * SharedPreferences either way.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Secret settings (the backup passphrase, the Drive auth state) in encrypted shared preferences,
 * opened the same way as ApiKeyStore's: plain private preferences are the fallback when the
 * keystore cannot be used.
 */
class ConfigStore(context: Context) {

    /**
     * Chosen once, when the store is built. Catching Throwable covers failures both in building
     * the key and in opening the file.
     */
    val prefs: SharedPreferences = try {
        val masterKey = MasterKey.Builder(context.applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context.applicationContext,
            "seldeTia_secure_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (error: Throwable) {
        // The fallback has its own file name, so values written to one file are never seen through
        // the other.
        context.applicationContext.getSharedPreferences("seldeTia_secure_prefs_fallback", Context.MODE_PRIVATE)
    }
}
