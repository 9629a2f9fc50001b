/*
 * Configures requests according to kind: kind 0 treats the argument as a request builder,
 * conditionally adds an apikey header, always adds an X-Client-Info header and passes 443 to its b
 * field; any other kind copies config.g into a timeout builder after passing it to X_2.a. Both
 * return B_2.a.
 */
package app.supabase.headers

import E5.c_2
import L6.k_2
import S5.X_2
import S5.g_2
import c8.p_2
import x6.B_2

class SupabasePluginInstaller(val config: c_2, val kind: Int) : k_2<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        val unit = B_2.a
        when (kind) {
            0 -> {
                val customRequestBuilder = data as g_2
                val headers = customRequestBuilder.a
                if (!p_2.v0("YOUR_SUPABASE_ANON_KEY")) {
                    headers.D0("apikey", "YOUR_SUPABASE_ANON_KEY")
                }
                headers.D0("X-Client-Info", "supabase-kt/3.0.3")
                customRequestBuilder.b.e(443)
                return unit
            }
            else -> {
                val timeoutBuilder = data as X_2
                val milliseconds = config.g
                X_2.a(milliseconds)
                timeoutBuilder.a = milliseconds
                return unit
            }
        }
    }
}
