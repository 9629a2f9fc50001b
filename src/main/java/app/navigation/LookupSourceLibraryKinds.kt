/*
 * Runs one of several HTTP client setup bodies picked by caseIndex. Case 14 tunes an OkHttp
 * builder and case 17 fills an HttpCallValidatorConfig. Cases 16 and 18 to 24 take a Ktor
 * ClientPluginBuilder and register handlers on its hooks, using values read from the plugin
 * config. Case 25 turns a value into text. Each case casts arg to the type it expects, so a
 * mismatched pair throws ClassCastException. Handled cases return Unit, except 25, which returns a
 * string; any other index falls through to null, and nothing is kept between calls.
 */
package app.navigation

// Library kinds of the R8-merged LookupSource (OkHttp client defaults and the Ktor client plugins
// HttpCallValidator, HttpPlainText, HttpTimeout and DefaultRequest, under R8 names), moved here
// verbatim from LookupSource.kt, with its constructor taking the R8-named M5.f_2 config. Does not
// compile.

import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import kotlin.math.roundToInt
import okhttp3.OkHttpClient

// The constructor, from class LookupSource:
//    /**
//     * This constructor always selects body 17; the config argument is not stored.
//     */
//    constructor(config: M5.f_2) : this(17)

private fun lookupSourceLibraryKinds(arg: Any?, caseIndex: Int): Any? {
        when (caseIndex) {
            14 -> {
                val builder = arg as OkHttpClient.Builder
                // Redirects are not followed automatically, so 3xx responses reach the caller as
                // they are.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                // OkHttp then retries a request silently after a connectivity failure instead of
                // surfacing that first error.
                builder.retryOnConnectionFailure(true)
                return Unit
            }
            16 -> {
                val b = arg as ClientPluginBuilder<*>
                // Registers two handlers on two different hooks; both are built fresh for each
                // install, and neither is given the plugin config.
                b.on(S5.a_2.i, S5.c_2(3, null))
                b.on(S5.a_2.c, S5.d_2(2, null))
                return Unit
            }
            17 -> {
                val builder = arg as HttpCallValidatorConfig
                // With expectSuccess false, non-2xx responses are left to the added validator
                // rather than throwing by default.
                builder.expectSuccess = false
                // The validator is appended, so any validator added earlier to the same config
                // stays ahead of it in the list.
                builder.responseValidators.add(S5.k_2(2, null))
                return Unit
            }
            18 -> {
                val b = arg as ClientPluginBuilder<*>
                b.pluginConfig as S5.d0_2
                b.client.A.intercept(
                    a6.a_2.g,
                    M5.c_2(3, null, 3)
                )
                return Unit
            }
            19 -> {
                val b = arg as ClientPluginBuilder<*>
                val start = b.pluginConfig as HttpCallValidatorConfig
                // Both lists are reversed, so the ones added last run first.
                val validators = start.responseValidators.reversed()
                // reversed() makes new lists, so validators or handlers added to the config after
                // this setup has run are not seen by the hooks.
                val exceptionHandlers = start.responseExceptionHandlers.reversed()
                val expectSuccess = start.expectSuccess
                b.on(T5.g_2.i, S5.x_2(expectSuccess, null))
                b.on(T5.g_2.c, M5.b_2(validators, null, 2))
                // The same reversed handler list goes to two hooks, and the two handlers differ
                // only in their last argument.
                b.on(S5.a_2.x, S5.y_2(exceptionHandlers, null, 0))
                b.on(S5.a_2.p, S5.y_2(exceptionHandlers, null, 1))
                return Unit
            }
            20 -> {
                val b = arg as ClientPluginBuilder<*>
                val start = b.pluginConfig as HttpPlainTextConfig
                // The quality map becomes a list of charset and value pairs ordered by the
                // comparator, and the second loop below writes them in that order.
                val qualityValues = start.charsetQuality.toList().sortedWith(S5.J_2(1))
                // Charsets that have a quality entry are left out here so each charset appears
                // once in the header.
                val allCharsets = start.charsets
                    .filterNot { it in start.charsetQuality }
                    .sortedWith(S5.J_2(0))
                val value = buildString {
                    for (charset in allCharsets) {
                        // A comma goes before every entry except the first, across both loops. For
                        // example, two plain charsets and one at 0.8 give three comma-separated
                        // entries, the last ending in ;q=0.8.
                        if (isNotEmpty()) append(",")
                        append(androidx.fragment.app.u_2.w(charset))
                    }

                    for ((charset, value) in qualityValues) {
                        if (isNotEmpty()) append(",")
                        // Each q-value must lie in 0..1; anything outside throws
                        // IllegalStateException while the plugin is being set up.
                        check(value.toDouble() in 0.0..1.0)
                        // Rounds to two decimals, e.g. 0.856 becomes 86 / 100.0 = 0.86.
                        val q = (100 * value).roundToInt() / 100.0
                        append("${androidx.fragment.app.u_2.w(charset)};q=$q")
                    }

                    // With no charsets and no qualities, the header falls back to the response
                    // fallback charset alone.
                    if (isEmpty()) {
                        append(androidx.fragment.app.u_2.w(start.responseCharsetFallback))
                    }
                }

                // Prefers the first charset without a quality, then the first quality-ranked one,
                // then UTF-8.
                val charset = allCharsets.firstOrNull()
                    ?: qualityValues.firstOrNull()?.first
                    ?: Charsets.UTF_8

                // The built header value and the chosen charset are registered together on one
                // hook.
                b.on(S5.a_2.r, S5.H_2(value, charset, null))

                val fallbackHook = S5.I_2(start.responseCharsetFallback, null)
                b.on(T5.g_2.r, fallbackHook)
                return Unit
            }
            21 -> {
                val b = arg as ClientPluginBuilder<*>
                b.pluginConfig as S5.L_2
                b.on(T5.g_2.c, M5.b_2(b, null, 3))
                return Unit
            }
            22 -> {
                val b = arg as ClientPluginBuilder<*>
                b.on(S5.a_2.y, M5.b_2(b, null, 4))
                return Unit
            }
            23 -> {
                val b = arg as ClientPluginBuilder<*>
                val config = b.pluginConfig as S5.X_2
                // The three timeouts are read once, at install time, and passed together to a
                // single handler.
                val requestTimeoutMills = config.a
                val connectTimeoutMills = config.b
                val socketTimeoutMills = config.c
                b.on(
                    T5.g_2.c,
                    S5.p_2(
                        requestTimeoutMills,
                        connectTimeoutMills,
                        socketTimeoutMills,
                        null
                    )
                )
                return Unit
            }
            24 -> {
                val b = arg as ClientPluginBuilder<*>
                val config = b.pluginConfig as U5.b_2
                val entries = config.b
                val excluded = config.a
                // The same entries and exclusions are registered on two hooks, so both phases see
                // one configuration.
                b.on(
                    T5.g_2.p,
                    U5.d_2(
                        null,
                        b,
                        entries,
                        excluded
                    )
                )
                b.on(
                    T5.g_2.r,
                    U5.e_2(
                        null,
                        b,
                        entries,
                        excluded
                    )
                )
                return Unit
            }
            25 -> {
                val h = arg as U5.a_2
                // Returns the string form of the cast argument's a field, not Unit as the
                // configuring cases do.
                return h.a.toString()
            }
        }
    return null
}
