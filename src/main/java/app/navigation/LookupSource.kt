package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.autotag.RuleRow
import app.calllog.TopCaller
import app.calls.CallRow
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import kotlin.math.roundToInt
import okhttp3.OkHttpClient

// Several single-argument lambda bodies sharing one class; caseIndex selects the body.
class LookupSource(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * This constructor always selects body 17; the config argument is not stored.
     */
    constructor(config: M5.f_2) : this(17)

    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val b = arg as PopUpToBuilder
                b.inclusive = true
                return Unit
            }
            1 -> {
                val navBuilder = arg as NavOptionsBuilder
                // Pops back to "main" and saves its state, so restoreState can bring back that
                // destination's saved stack.
                navBuilder.popUpTo("main") { saveState = true }
                navBuilder.launchSingleTop = true
                navBuilder.restoreState = true
                return Unit
            }
            2 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            3 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            4 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            5 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            6 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            7 -> {
                val navBuilder = arg as NavOptionsBuilder
                // Destination id 0 with inclusive pops the whole back stack, leaving the new
                // destination as the only entry.
                navBuilder.popUpTo(0) { inclusive = true }
                return Unit
            }
            8 -> {
                val argument = arg as NavArgumentBuilder
                argument.type = NavType.StringType
                // An empty default makes the string argument optional in the route.
                argument.defaultValue = ""
                return Unit
            }
            9 -> {
                val navBuilder = arg as NavOptionsBuilder
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            10 -> {
                val navBuilder = arg as NavOptionsBuilder
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            11 -> {
                val navBuilder = arg as NavOptionsBuilder
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            12 -> {
                val navBuilder = arg as NavOptionsBuilder
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            13 -> {
                val row = arg as RuleRow
                return row.rule.id
            }
            14 -> {
                val builder = arg as OkHttpClient.Builder
                // Redirects are not followed automatically, so 3xx responses reach the caller as
                // they are.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                return Unit
            }
            15 -> {
                return Unit
            }
            16 -> {
                val b = arg as ClientPluginBuilder<*>
                b.on(S5.a_2.i, S5.c_2(3, null))
                b.on(S5.a_2.c, S5.d_2(2, null))
                return Unit
            }
            17 -> {
                val builder = arg as HttpCallValidatorConfig
                // With expectSuccess false, non-2xx responses are left to the added validator
                // rather than throwing by default.
                builder.expectSuccess = false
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
                val exceptionHandlers = start.responseExceptionHandlers.reversed()
                val expectSuccess = start.expectSuccess
                b.on(T5.g_2.i, S5.x_2(expectSuccess, null))
                b.on(T5.g_2.c, M5.b_2(validators, null, 2))
                b.on(S5.a_2.x, S5.y_2(exceptionHandlers, null, 0))
                b.on(S5.a_2.p, S5.y_2(exceptionHandlers, null, 1))
                return Unit
            }
            20 -> {
                val b = arg as ClientPluginBuilder<*>
                val start = b.pluginConfig as HttpPlainTextConfig
                val qualityValues = start.charsetQuality.toList().sortedWith(S5.J_2(1))
                // Charsets that have a quality entry are left out here so each charset appears
                // once in the header.
                val allCharsets = start.charsets
                    .filterNot { it in start.charsetQuality }
                    .sortedWith(S5.J_2(0))
                val value = buildString {
                    for (charset in allCharsets) {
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
                return h.a.toString()
            }
            26 -> {
                return Unit
            }
            27 -> {
                val row = arg as CallRow
                return row.call.id
            }
            28 -> {
                val group = arg as CallGroup
                return group.header
            }
        }
        // Any caseIndex not matched above lands here, so the argument must be a TopCaller.
        val caller = arg as TopCaller
        return caller.normalizedNumber
    }
}
