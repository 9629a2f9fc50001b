/*
 * Gathers several unrelated platform hooks into one class whose `kind` field selects the behaviour
 * of the number-handling methods. `computeWeighted`, `isInRange` and `toString` all switch on
 * `kind` in step: kinds 16 to 29 name a math function, its allowed argument count and its display
 * text. The other overrides ignore `kind` and cover font lookup, SQLite helper creation,
 * profile-install logging, a WorkSpec migration step and the clock. The companion holds stateless
 * helpers that the instance methods call, mainly `createTypeface`, and a mutable `instance` slot
 * that starts null.
 */
package app.util.compat

import android.content.ContentValues
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.room.migration.AutoMigrationSpec
import H1.NavArgs
import H1.NavBackStackEntry
import H1.NavDestination
import K0.FontFamilyName
import K0.FontResolver
import K0.FontStyle
import K0.FontWeight
import K3.Clock2
import L8.Protocol
import N1.EventSink
import P7.DefaultStrings
import P7.StorageManager
import Q1.OpenHelper
import Q1.OpenHelperConfiguration
import Q1.SQLiteDatabase
import Q1.SQLiteOpenHelperFactory
import R1.FrameworkOpenHelper
import T8.ContactTextField
import B6.ErrorHandler
import J0.ProfileBuilder
import J0.ProfileDefaults
import J0.ProfileOptions
import Y4.NumericProcessor
import Y8.ByteBufferSink
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CompatHelpers(
    @JvmField val kind: Int,
) : FontResolver,
    Clock2,
    EventSink,
    ErrorHandler,
    SQLiteOpenHelperFactory,
    AutoMigrationSpec,
    NumericProcessor {

    companion object {
        /**
         * Shared mutable static slot; it starts null and nothing in this class assigns it.
         */
        @JvmField
        var instance: CompatHelpers? = null

        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): List<String> = (protocols.filter { it != Protocol.HTTP_1_0 }).map { it.value }

        /** Writes each protocol name prefixed by its length. */
        @JvmStatic
        fun serializeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = ByteBufferSink()
            encodeProtocols(protocols).forEach {
                // The length is the string's `length`, written before its UTF-8 text, so a reader
                // can split the entries back apart.
                buffer.writeInt(it.length)
                buffer.writeUtf8(it)
            }
            // Reading `buffer.size` bytes takes everything that was written; an empty or
            // HTTP_1_0-only list gives an empty array.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createNavBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavArgs?,
        ): NavBackStackEntry = NavBackStackEntry(
            context,
            destination,
            arguments,
            hostLifecycleState,
            viewModelStoreProvider,
            UUID.randomUUID().toString(),
            null,
        )

        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeight, variationSettings: Int): Typeface {
            // Shortcut: with no family, normal weight and a style that `FontStyle.matches` against
            // 0, the shared `Typeface.DEFAULT` is returned without building one.
            if (FontStyle.matches(variationSettings, 0) && weight == FontWeight.Normal && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val style = ContactTextField.toAndroidStyle(weight, variationSettings)
            return if (familyName.isNullOrEmpty()) {
                // A null or empty family name falls back to the system default family with the
                // computed style.
                Typeface.defaultFromStyle(style)
            } else {
                Typeface.create(familyName, style)
            }
        }

        @JvmStatic
        fun isDalvikVm(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }

    /**
     * Fixes `kind` at 4, so `computeWeighted` computes a sine and `toString` uses the default
     * text.
     */
    constructor() : this(4) {
        ProfileBuilder()
        val options = ProfileOptions()
        options.primary = ProfileDefaults.primary
        options.secondary = ProfileDefaults.secondary
        options.count = 0
    }

    constructor(storageManager: StorageManager) : this(3) {
        val logger = DefaultStrings.defaultText

        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * `kind` is always 1, whatever the two arguments are.
     */
    constructor(first: Int, second: Int) : this(1)

    override fun defaultTypeface(weight: FontWeight, style: Int): Typeface? = createTypeface(null, weight, style)

    /** Evaluates the math function selected by [kind]; [op] is the number of arguments. */
    override fun computeWeighted(args: DoubleArray, op: Int): Double = when (kind) {
        28 -> args[0].let {
            // Magnitudes at or past this bound are returned as they are. Smaller values round half
            // up through `Math.round`, so 2.5 gives 3.0 and -2.5 gives -2.0.
            if (it >= 9.223372036854776E18 || it <= -9.223372036854776E18) it else Math.round(it).toDouble()
        }
        27 -> args[0].pow(args[1])
        26 -> args[0] % args[1]
        // With no arguments the result is `Double.MAX_VALUE`. Otherwise only the first `op`
        // entries are scanned, so `[3, 7, 5]` with `op` 3 gives 7.0.
        25 -> if (op == 0) {
            Double.MAX_VALUE
        } else {
            var max = -Double.MAX_VALUE
            for (index in 0 until op) {
                val value = args[index]
                if (value > max) {
                    max = value
                }
            }
            max
        }
        24 -> ln(args[0])
        23 -> floor(args[0])
        22 -> exp(args[0])
        // Hyperbolic cosine as the mean of e^x and e^-x; x = 0 gives 1.0.
        21 -> (Math.E.pow(-args[0]) + Math.E.pow(args[0])) / 2.0
        20 -> ceil(args[0])
        19 -> (ln(args[0] + 1.0) - ln(1.0 - args[0])) / 2.0
        18 -> args[0].let { v -> ln(sqrt(v * v + 1.0) + v) }
        // Inverse hyperbolic cosine; x = 1 gives ln(0 + 1) * 2 = 0.0.
        17 -> ln(sqrt((args[0] - 1.0) / 2.0) + sqrt((args[0] + 1.0) / 2.0)) * 2.0
        16 -> abs(args[0])
        else -> sin(args[0])
    }

    override fun toString(): String = when (kind) {
        16 -> "abs(x)"
        17 -> "acosh(x)"
        18 -> "asinh(x)"
        19 -> "atanh(x)"
        20 -> "ceil(x)"
        21 -> "cosh(x)"
        22 -> "exp(x)"
        23 -> "floor(x)"
        24 -> "ln(x)"
        25 -> "max(x1, x2, ..., xn)"
        26 -> "mod(x, y)"
        27 -> "pow(x, y)"
        28 -> "round(x)"
        29 -> "sin(x)"
        else -> super.toString()
    }

    /** Checks whether the function selected by [kind] accepts the given number of arguments. */
    override fun isInRange(compareResult: Int): Boolean = when (kind) {
        // mod and pow need exactly two arguments, max accepts any count of zero or more, and every
        // other kind needs exactly one.
        27, 26 -> compareResult == 2
        25 -> compareResult >= 0
        else -> compareResult == 1
    }

    override fun resolve(family: FontFamilyName, weight: FontWeight, variationSettings: Int): Typeface? {
        val alias = family.name
        // Integer division buckets the weight, so 500 gives 5 and the name "alias-medium", while
        // 700 gives 7 and the plain alias.
        val numericWeight = weight.value / 100
        val weightedName = when (numericWeight) {
            in 0..1 -> "$alias-thin"
            in 2..3 -> "$alias-light"
            4 -> alias
            5 -> "$alias-medium"
            in 6..7 -> alias
            in 8..10 -> "$alias-black"
            else -> alias
        }
        val typeface = if (weightedName.isNotEmpty()) {
            // The named typeface is kept only if it differs both from the styled default and from
            // what `createTypeface` returns with no family. Otherwise it becomes null and the
            // plain family name is used below.
            createTypeface(weightedName, weight, variationSettings)
                .takeIf { it != Typeface.create(Typeface.DEFAULT, ContactTextField.toAndroidStyle(weight, variationSettings)) }
                ?.takeIf { it != createTypeface(null, weight, variationSettings) }
        } else {
            null
        }
        return typeface ?: createTypeface(family.name, weight, variationSettings)
    }

    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val useWriteAheadLogging = configuration.useWriteAheadLogging
        // Passes the configuration's five fields straight through, with the context first, so the
        // helper opens the database under the given name and options.
        return FrameworkOpenHelper(
            context,
            name,
            callback,
            useNoBackupDirectory,
            useWriteAheadLogging,
        )
    }

    override fun onResult(data: Serializable?, code: Int) {
        val resultMessage = when (code) {
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            else -> ""
        }
        // Only codes 6, 7 and 8 log as errors, with `data` cast to a `Throwable` for the trace.
        // Unknown codes log an empty debug message.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", resultMessage, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onPostMigrate(db: SQLiteDatabase) {
        // This runs first, while rows with no enqueue time still hold 0, so the rows stamped below
        // keep their `period_count`.
        db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        val values = ContentValues(1).apply {
            put("last_enqueue_time", System.currentTimeMillis())
        }
        // Gives periodic rows that were never enqueued the current time; the empty argument array
        // fits a selection that has no placeholders.
        db.update("WorkSpec", 3, values, "last_enqueue_time = 0 AND interval_duration <> 0 ", emptyArray())
    }

    /**
     * Wall-clock milliseconds, the same source the migration uses for its timestamp.
     */
    override fun now(): Long = System.currentTimeMillis()
}
