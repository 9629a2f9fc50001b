package app.call.tags

import io.github.jan.supabase.auth.user.UserUpdateBuilder as UserUpdate

// Small callbacks over a captured string, selected by [kind].
class ValueLambda(private val value: String?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 copies the captured value into the update as its password; other kinds return true
     * when nothing is captured or arg differs.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> Unit.also { (arg as UserUpdate).password = value }
        else -> value == null || !(arg as String).equals(value)
    }
}
