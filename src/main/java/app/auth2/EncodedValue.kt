/*
 * Holds one nullable string and an integer kind; the kind, fixed by whichever constructor runs,
 * picks how the string is used later. The same object acts as a Gson object constructor that fails
 * with the string as its message, and as a prefix for validated keys. It also supplies the
 * password half of a Basic Authorization header and a literal matched against a slice of text. For
 * kind 3, toString reports whether the Android keystore holds an alias equal to the string. Since
 * value is a public var, changing it after construction changes what every method produces.
 */
package app.auth2

import android.net.Uri
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.Base64
import calls.CallMissedIconCache
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import t1.t_2
import u8.f_2
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Collections

class EncodedValue : ObjectConstructor<Any>, t1.m_2, f_2 {
    var value: String? = null
    /**
     * Read only by the String constructor (13) and by toString (3, 4, 9, 10); construct ignores it
     * in effect.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(text: String, kind: Int, flag: Boolean) {
        this.kind = kind
        value = text
    }

    constructor(expected: String, kind: Int) {
        this.kind = kind
        when (kind) {
            // For example ("abc", 13) stores "abc_", while ("abc", 1) stores "abc".
            13 -> value = "${expected}_"

            else -> value = expected
        }
    }

    constructor(keyAlias: String, keyGenParameterSpec: Any?) {
        // Kind 3 routes toString to the keystore branch; a non-null argument that is not a
        // KeyGenParameterSpec makes the cast throw ClassCastException.
        kind = 3
        value = keyAlias
        val spec = keyGenParameterSpec as KeyGenParameterSpec?
    }

    // Reads the "gcm.n.*" notification fields; only the title is kept.
    constructor(params: P8.m_2) {
        // Kind 5 has no branch of its own, so toString falls back to the default.
        kind = 5
        value = params.e0("gcm.n.title")
        params.b0("gcm.n.title")
        val titleArgs: Array<out Any?>? = params.a0("gcm.n.title")
        if (titleArgs != null) {
            val titleStrings = arrayOfNulls<String>(titleArgs.size)
            val titleCount = titleArgs.size
            var index = 0
            while (index < titleCount) {
                titleStrings[index] = titleArgs[index].toString()
                index++
            }
        }

        params.e0("gcm.n.body")
        params.b0("gcm.n.body")
        val bodyArgs: Array<out Any?>? = params.a0("gcm.n.body")
        if (bodyArgs != null) {
            val bodyStrings = arrayOfNulls<String>(bodyArgs.size)
            val bodyCount = bodyArgs.size
            var index = 0
            while (index < bodyCount) {
                bodyStrings[index] = bodyArgs[index].toString()
                index++
            }
        }

        params.e0("gcm.n.icon")
        // TextUtils.isEmpty treats null and "" alike, so the plain sound field is read whenever
        // sound2 is missing or blank.
        val noSound2 = TextUtils.isEmpty(params.e0("gcm.n.sound2"))
        if (noSound2) {
            params.e0("gcm.n.sound")
        }

        params.e0("gcm.n.tag")
        params.e0("gcm.n.color")
        params.e0("gcm.n.click_action")
        params.e0("gcm.n.android_channel_id")
        var link: String? = params.e0("gcm.n.link_android")
        // The Android-specific link wins; the generic one is the fallback only when it is empty.
        if (TextUtils.isEmpty(link)) {
            link = params.e0("gcm.n.link")
        }

        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link)
        }

        params.e0("gcm.n.image")
        params.e0("gcm.n.ticker")
        params.X("gcm.n.notification_priority")
        params.X("gcm.n.visibility")
        params.X("gcm.n.notification_count")
        params.W("gcm.n.sticky")
        params.W("gcm.n.local_only")
        params.W("gcm.n.default_sound")
        params.W("gcm.n.default_vibrate_timings")
        params.W("gcm.n.default_light_settings")
        params.c0()
        params.Z()
        params.f0()
    }

    /**
     * Every branch throws, kinds 6 and 7 included, so this never returns an object.
     */
    override fun construct(): Any {
        when (kind) {
            6 -> throw JsonIOException(value)
            7 -> throw JsonIOException(value)
            else -> throw JsonIOException(value)
        }
    }

    // Accepts only non-empty keys made of letters and digits.
    fun buildKey(key: Any): String {
        val text = key.toString()
        val notEmpty = text.length > 0
        var valid = notEmpty
        if (notEmpty) {
            val length = text.length
            var index = 0
            // Walks by code point, so a surrogate pair counts once; "a1" passes, while "a-1" stops
            // at '-'.
            while (true) {
                if (index < length) {
                    val codePoint = text.codePointAt(index)
                    if (!Character.isLetterOrDigit(codePoint)) {
                        valid = false
                        break
                    }

                    index += Character.charCount(codePoint)
                    continue
                }

                // Reached only after every code point passed; an empty key skips the loop and
                // stays invalid.
                valid = true
                break
            }
        }

        if (valid) {
            // With value "pre_" and key "x9" this returns "pre_x9"; a null value is rendered as
            // "null".
            return "$value$key"
        } else {
            throw IllegalArgumentException("Invalid key: $text")
        }
    }

    fun basicAuthHeader(user: String): Map<String, String> {
        return Collections.singletonMap<String, String>(
            "Authorization",
            "Basic ${Base64.encodeToString("${CallMissedIconCache.encodeCredential(user)}:${CallMissedIconCache.encodeCredential(value)}".toByteArray(), 2)}"
        )
    }

    override fun c(sequence: CharSequence, start: Int, end: Int, metadata: t_2): Boolean {
        val keepGoing: Boolean
        // Compares the range [start, end) with value; a match updates the metadata and returns
        // false, any other text returns true.
        if (TextUtils.equals(sequence.subSequence(start, end), value)) {
            val flags = metadata.c
            // keep the low two bits and set bit 4
            metadata.c = (flags and 3) or 4
            keepGoing = false
        } else {
            keepGoing = true
        }

        return keepGoing
    }

    override fun getResult(): Any {
        return this
    }

    override fun h(): String {
        // A value of "foo" gives "expected 'foo'".
        return "expected '$value'"
    }

    override fun toString(): String {
        val result: String
        when (kind) {
            3 -> {
                val builder = StringBuilder()
                    .append("MasterKey{keyAlias=")
                val alias = value
                val aliasBuilder = builder.append(alias).append(", isKeyStoreBacked=")
                var keyStoreBacked: Boolean = false
                keyStoreBacked = try {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // The keystore has to be loaded before containsAlias can be asked.
                    keyStore.load(null)
                    keyStore.containsAlias(alias)
                } catch (e: KeyStoreException) {
                    // Each of the four failures reports false, so building this string never
                    // throws from the keystore lookup.
                    false
                } catch (e: CertificateException) {
                    false
                } catch (e: NoSuchAlgorithmException) {
                    false
                } catch (e: IOException) {
                    false
                }

                result = aliasBuilder.append(keyStoreBacked).append("}").toString()
            }

            4 -> result = value.toString()
            // A value "x" prints "<x>"; kind 10 prints "Phase('x')".
            9 -> result = "<$value>"
            10 -> result = "Phase('" + value + "')"
            else -> result = super.toString()
        }

        return result
    }
}
