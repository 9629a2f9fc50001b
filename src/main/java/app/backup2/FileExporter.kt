/*
 * Seals and opens backup bytes with a passphrase. encrypt draws a fresh salt and IV, derives the
 * AES key through deriveKey and writes the header followed by the GCM output. decrypt slices the
 * same header apart, derives the same key, and lets the GCM tag check reject a wrong passphrase or
 * any altered byte.
 */
package app.backup2

import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encrypted backup file format (`.cvb`): "CVB1", a 16-byte salt, a 12-byte IV, then the
 * AES-256-GCM ciphertext; the key is PBKDF2-HMAC-SHA256 of the passphrase and the salt.
 */
class FileExporter {

    /** Encrypts [plain] with a key derived from [passphrase] into the bytes of a backup file. */
    fun encrypt(passphrase: String, plain: ByteArray): ByteArray {
        val random = SecureRandom()
        // A new random salt and IV give each backup its own key and IV, even under the same
        // passphrase.
        val salt = ByteArray(SALT_BYTES).also { random.nextBytes(it) }
        val iv = ByteArray(IV_BYTES).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(passphrase, salt), GCMParameterSpec(TAG_BITS, iv))
        val sealed = cipher.doFinal(plain)
        // The output is 32 header bytes plus the plaintext plus the 16-byte tag; for example, 100
        // plain bytes give 148.
        return ByteBuffer.allocate(MAGIC.size + salt.size + iv.size + sealed.size)
            .put(MAGIC).put(salt).put(iv).put(sealed).array()
    }

    /** Decrypts the bytes of a backup file; a wrong passphrase or a damaged file is an [IOException]. */
    fun decrypt(passphrase: String, file: ByteArray): ByteArray {
        val header = MAGIC.size + SALT_BYTES + IV_BYTES
        // A file no longer than the 32-byte header cannot hold ciphertext, and its first bytes
        // must also match the magic.
        if (file.size <= header || !file.copyOfRange(0, MAGIC.size).contentEquals(MAGIC)) {
            throw IOException("Not a seldeTia backup file.")
        }
        val salt = file.copyOfRange(MAGIC.size, MAGIC.size + SALT_BYTES)
        val iv = file.copyOfRange(MAGIC.size + SALT_BYTES, header)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, deriveKey(passphrase, salt), GCMParameterSpec(TAG_BITS, iv))
        return try {
            cipher.doFinal(file, header, file.size - header)
        } catch (e: BadPaddingException) {
            // GCM reports a wrong key the same way as altered bytes: the tag check fails.
            throw IOException("Wrong passphrase, or the backup file is damaged.")
        }
    }

    private fun deriveKey(passphrase: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(passphrase.toCharArray(), salt, PBKDF2_ITERATIONS, KEY_BITS)
        try {
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
            return SecretKeySpec(key, "AES")
        } finally {
            // clearPassword wipes the spec's copy of the passphrase characters even if key
            // derivation throws.
            spec.clearPassword()
        }
    }

    private companion object {
        val MAGIC = "CVB1".toByteArray(Charsets.US_ASCII)
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val SALT_BYTES = 16
        const val IV_BYTES = 12
        const val TAG_BITS = 128
        const val KEY_BITS = 256
        /**
         * Changing any of these values leaves existing backup files unreadable by this code.
         */
        const val PBKDF2_ITERATIONS = 120_000
    }
}
