/*
 * Java-callable helpers. Two identical entry points null-check two named arguments and return the
 * changed value as an Int. A third moves the composer from one replace group to the next and reads
 * its remembered slot.
 */
package app.dialer.work

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Intrinsics

/**
 * Argument checks the compiled route lambdas share: the two named arguments must be non-null
 * (as a Kotlin parameter check), and the changed mask comes back as an int.
 */
object Remember {
    /**
     * scope is checked before entry, so when both are null the error names scopeName.
     */
    @JvmStatic
    fun checkComposable(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String): Int {
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(entry, entryName)
        // toInt truncates a Long or a fractional Number.
        return changed.toInt()
    }

    /**
     * Same checks and result as checkComposable.
     */
    @JvmStatic
    fun intArgument(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String): Int =
        checkComposable(changed, scope, scopeName, entry, entryName)

    /** Closes the current replace group, opens the next one under [key] and returns its remembered slot. */
    @JvmStatic
    fun rememberInGroup(composer: Composer, key: Int): Any? {
        // A replace group must already be open, because this closes it first. The caller must
        // later end the group opened under key.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        // On first composition this is Composer.Empty, so the caller must compute a value and
        // store it itself.
        return composer.rememberedValue()
    }
}
