package app.http.response

// Library pieces of the R8-merged ComposeHelpers.kt, moved here verbatim so that file's app
// composables compile. They do not compile: they are internals of kotlinx-datetime's format
// parser (`parseWithGrammar`, `writeFormat`), Compose's VelocityTracker (`solveLeastSquares`,
// `updateVelocityTracking`), kotlin stdlib's unsigned parsing and lazy implementations
// (`parseUnsignedInt/Long`, `createLazy`, `synchronizedLazy`), activity-compose's
// PredictiveBackHandler (`OnBackHandler`, `addBackCallback`), Ktor's response helpers
// (`readBodyText`, `getRequestHolder`), kotlinx-serialization's polymorphic lookup
// (`serializerFor*`) and kotlin-metadata/kotlin-reflect (`getRequirements`, `findFacadeClass`),
// written against made-up names (`app.text.parser.*`, `app.lazy.*`, `app.metadata.*`, `Checks`,
// `CoroutineCallback`, `OwnerResolver`, …) that stand for internal classes no published jar exposes.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PhoneCallback
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.PersonAddAlt1
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activity.BackCallback
import app.activity.BackOwner
import app.compose.util.CoroutineCallback
import app.compose.util.OwnerResolver
import app.callbacks.LambdaBackCallback
import app.datetime.format.FormatSpec
import app.datetime.format.FormatWriter
import app.datetime.format.KFormat
import app.geometry.OffsetValue
import app.http.content.charsetOf
import app.http.content.parseContentType
import app.http.reflect.BodyType
import app.http.request.RequestHolder
import app.input.TrackingLong
import app.input.pointer.PointerChanges
import app.input.pointer.VelocitySample
import app.input.velocity.AxisVelocityTracker
import app.io.decodeSource
import app.lazy.PublicationLazy
import app.lazy.SynchronizedLazy
import app.lazy.UninitializedValue
import app.lazy.UnsafeLazy
import app.metadata.RequirementList
import app.metadata.RequirementTable
import app.metadata.container.ClassIdentifier
import app.metadata.container.ClassKind
import app.metadata.container.ClassLookup
import app.metadata.container.ClassResult
import app.metadata.container.MemberContainer
import app.metadata.container.MetadataVersion
import app.metadata.container.ModuleSource
import app.meta.NamedDescriptor
import app.metadata.container.PackageContent
import app.metadata.container.QualifiedName
import app.metadata.container.ScreenContent
import app.metadata.container.SimpleName
import app.metadata.container.findKotlinClass
import app.onboarding.FeatureRowContent
import app.pipeline.BulkBlastProgressBody
import app.pipeline.model.CallRecord
import app.calllog.MessageTemplate
import app.serialization.SerializersHelper
import app.serialization.SerializersModuleHolder
import app.serialization.TypeAlias
import app.settings2.AutoSaveSettingsUiState
import app.settings2.FormStateViewModel
import app.settings.StartSource
import app.settings.autosave.AutoSaveSettingsBody
import app.text.parser.ErrorOrder
import app.text.parser.NamedAlternatives
import app.text.parser.ParseContainer
import app.text.parser.ParseEnd
import app.text.parser.ParseError
import app.text.parser.ParseErrorFormatter
import app.text.parser.ParseException
import app.text.parser.ParseFrame
import app.ui.button.AppButton
import app.ui.card.AppCard
import app.ui.compose.ButtonStyle
import app.ui.common.TemplatePickerList
import app.ui.common.UpdateSettingsBody
import app.ui.scaffold.SettingsDetailScaffold
import app.ui.theme.ColorPalette
import app.ui.theme.SettingsPalette
import app.util.Checks
import com.callvault.app.R
import java.nio.charset.Charset
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.io.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder

/**
 * Runs the parser [structure] over [input] depth-first. Each frame works on a copy of its
 * container; the first branch that consumes the whole input returns its container.
 *
 * If every branch fails, the collected errors are sorted and thrown as one [ParseException].
 */
fun parseWithGrammar(
    structure: NamedAlternatives,
    input: String,
    initialContainer: ParseContainer,
): ParseContainer {
    val errors = ArrayList<ParseError>()
    val stack = mutableListOf(ParseFrame(initialContainer, structure, 0))
    frames@ while (true) {
        val frame = stack.removeLastOrNull() ?: break
        // Every popped frame copies the container before its operations write to it. Sibling
        // children are pushed with the same current instance, so this copy keeps one branch's
        // writes from leaking into another.
        val current = frame.container.copy()
        val parser = frame.parser
        var position = frame.position

        // Thread the position through every operation of this parser.
        val operations = parser.operations
        for (i in 0 until operations.size) {
            val result = operations[i].consume(current, input, position)
            if (result is Int) {
                position = result
                continue
            }
            if (result !is ParseError) {
                throw IllegalStateException("Unexpected parse result: $result")
            }
            errors.add(result)
            // A failed operation drops the whole frame and its subtree, and records only that
            // error.
            continue@frames
        }

        val children = parser.followedBy
        if (children.isEmpty()) {
            // Leaf parser: succeed only when all input was consumed.
            if (position == input.length) {
                // This is depth-first with the first full match winning, so a later alternative
                // that would also match is never tried.
                return current
            }
            errors.add(ParseError(position, ParseEnd))
            continue
        }
        // Queue the children in reverse so they are processed in source order.
        for (i in children.size - 1 downTo 0) {
            stack.add(ParseFrame(current, children[i], position))
        }
    }

    // All branches failed: combine errors and throw.
    if (errors.size > 1) {
        errors.sortWith(ErrorOrder(0))
    }
    val combined = if (errors.size == 1) {
        "Position ${errors[0].position}: ${errors[0].message()}"
    } else {
        errors.joinTo(StringBuilder(errors.size * 33), ", ", "Errors: ", transform = ParseErrorFormatter).toString()
    }
    throw ParseException(combined)
}

/**
 * Fits a polynomial of degree at most 2 to the points ([x], [y]) by least squares,
 * using a Gram-Schmidt QR decomposition followed by back-substitution.
 *
 * @param x sample x values.
 * @param y sample y values.
 * @param sampleCount number of samples used from [x] and [y].
 * @param coefficients output — receives the polynomial coefficients, lowest degree first.
 */
fun solveLeastSquares(
    x: FloatArray,
    y: FloatArray,
    sampleCount: Int,
    coefficients: FloatArray,
) {
    if (sampleCount == 0) {
        Checks.throwIllegalArgument("At least one point must be provided")
    }
    // The degree is min(2, sampleCount - 1): one point fits a constant and two points fit a line.
    // Only coefficients[0..degree] are written, so the array needs at least degree + 1 slots. A
    // negative sampleCount throws when the arrays are sized.
    val degree = if (2 < sampleCount) 2 else sampleCount - 1
    val basisCount = degree + 1

    // Design matrix: row j holds x^j for every sample.
    val powers = Array(basisCount) { FloatArray(sampleCount) }
    for (i in 0 until sampleCount) {
        powers[0][i] = 1.0f
        for (j in 1 until basisCount) {
            powers[j][i] = powers[j - 1][i] * x[i]
        }
    }

    // Gram-Schmidt: q holds the orthonormal rows, r the upper-triangular factor.
    val q = Array(basisCount) { FloatArray(sampleCount) }
    val r = Array(basisCount) { FloatArray(basisCount) }

    for (row in 0 until basisCount) {
        val qRow = q[row]
        System.arraycopy(powers[row], 0, qRow, 0, sampleCount)

        // Subtract projections onto all previous basis vectors.
        for (prev in 0 until row) {
            val prevBasis = q[prev]
            val dot = dotProduct(qRow, prevBasis)
            for (i in 0 until sampleCount) {
                qRow[i] -= prevBasis[i] * dot
            }
        }

        // Normalize, clamping the norm to avoid division by zero.
        val norm = Math.sqrt(dotProduct(qRow, qRow).toDouble()).toFloat()
        // If the x values make a row dependent on earlier ones, for example when all x are equal,
        // its residual is near zero. The clamp keeps 1/norm finite.
        val safeNorm = if (norm < 1.0E-6f) 1.0E-6f else norm

        val inverseNorm = 1.0f / safeNorm
        for (i in 0 until sampleCount) {
            qRow[i] *= inverseNorm
        }

        val rRow = r[row]
        for (col in 0 until basisCount) {
            // R is upper-triangular: below the diagonal is zero, and the other entries are
            // projections of the power rows onto q[row].
            rRow[col] = if (col < row) 0.0f else dotProduct(qRow, powers[col])
        }
    }

    // Back-substitution to solve the upper-triangular system into [coefficients].
    for (i in degree downTo 0) {
        // dotProduct iterates over q[i], so only the first sampleCount entries of y are used.
        var rhs = dotProduct(q[i], y)
        val rRow = r[i]
        for (k in degree downTo i + 1) {
            rhs -= rRow[k] * coefficients[k]
        }
        coefficients[i] = rhs / rRow[i]
    }
}

/**
 * Parses a decimal unsigned 32-bit integer, or returns null if [s] is not one
 * (an optional leading '+' is accepted).
 */
fun parseUnsignedInt(s: String): UInt? {
    Checks.checkRadix(10)
    val length = s.length
    if (length == 0) return null

    var result = 0
    val first = s[0]
    val startIdx: Int
    // Both '+' and '-' sort below '0', so this branch catches any sign. Only '+' followed by at
    // least one digit passes; "-0" and "+" return null.
    if (first < '0') {
        startIdx = 1
        if (length == 1 || first != '+') {
            return null
        }
    } else {
        startIdx = 0
    }

    var max = 119304647
    for (i in startIdx until length) {
        // Character.digit also accepts non-ASCII Unicode decimal digits, not only '0'..'9'.
        val digit = Character.digit(s[i].code, 10)
        if (digit < 0) return null

        // Until result passes 119304647 no exact bound is needed. The first time it does, max
        // becomes 0xFFFFFFFF / 10 = 429496729, and a second pass over that bound rejects the
        // input. Worked numbers: "4294967296" holds 429496729 after nine digits, which passes the
        // first bound but not the second.
        if (Integer.compareUnsigned(result, max) > 0) {
            // max has already been raised once, so result is above 429496729 and one more digit
            // cannot fit. For example, "42949672950" fails here on its eleventh digit.
            if (max != 119304647) return null
            max = Integer.divideUnsigned(-1, 10)
            if (Integer.compareUnsigned(result, max) > 0) return null
        }

        val next = result * 10
        result = digit + next
        // The Int arithmetic wraps silently, so overflow shows up as a sum that is
        // unsigned-smaller than next. For "4294967296", next is 4294967290 and the sum wraps to 0,
        // which returns null. "4294967295" ends as -1, which is unsigned-larger, so it is
        // accepted.
        if (Integer.compareUnsigned(result, next) < 0) return null
    }
    return result.toUInt()
}

/**
 * Parses a decimal unsigned 64-bit integer, or returns null if [s] is not one
 * (an optional leading '+' is accepted).
 */
fun parseUnsignedLong(s: String): ULong? {
    Checks.checkRadix(10)
    val length = s.length
    if (length == 0) return null

    val first = s[0]
    val startIdx: Int
    if (first < '0') {
        if (length == 1 || first != '+') return null
        startIdx = 1
    } else {
        startIdx = 0
    }

    val base = 10L
    var result = 0L
    var max = 512409557603043100L

    for (i in startIdx until length) {
        val digit = Character.digit(s[i].code, 10)
        if (digit < 0) return null

        // This is the same two-stage bound as parseUnsignedInt. Once result passes
        // 512409557603043100, max becomes ULong max / 10, and passing it a second time rejects the
        // input.
        if (java.lang.Long.compareUnsigned(result, max) > 0) {
            if (max != 512409557603043100L) return null
            max = java.lang.Long.divideUnsigned(-1L, base)
            if (java.lang.Long.compareUnsigned(result, max) > 0) return null
        }

        val shifted = result * base
        result = (digit.toLong() and 0xffffffffL) + shifted
        // A wrapped 64-bit sum is unsigned-smaller than shifted, which marks overflow past ULong
        // max.
        if (java.lang.Long.compareUnsigned(result, shifted) < 0) return null
    }
    return result.toULong()
}

/**
 * Registers a back callback with the nearest back dispatcher while [enabled] is true;
 * [onBack] receives the back events in a coroutine scoped to this composition.
 */
@Composable
fun OnBackHandler(
    enabled: Boolean,
    onBack: suspend (Flow<*>) -> Unit,
) {
    // This keeps the newest onBack lambda without recreating the callback, which would change its
    // registration.
    val currentOnBack by rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()

    val callback = remember {
        CoroutineCallback(enabled).also {
            it.scope = onBackScope
            it.onBack = currentOnBack
        }
    }

    // Keep the callback's handler and scope current.
    remember(currentOnBack, onBackScope) {
        callback.onBack = currentOnBack
        callback.scope = onBackScope
    }

    // Toggling enabled only flips the flag and leaves the registration in place.
    LaunchedEffect(enabled) {
        callback.isEnabled = enabled
    }

    // With no dispatcher owner in the composition this throws, instead of silently ignoring back
    // presses.
    val owner = OwnerResolver.current
        ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
    val dispatcher = owner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    // The callback is registered again when the lifecycle owner or dispatcher changes, and removed
    // when it leaves the composition.
    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

fun addBackCallback(
    dispatcher: BackCallback,
    owner: BackOwner?,
    onBackPressed: (LambdaBackCallback) -> Unit,
) {
    dispatcher.addCallback(
        owner,
        LambdaBackCallback(true, onBackPressed)
    )
}

/**
 * Feeds a pointer change into the per-axis velocity trackers, resetting them on a new
 * press or when the pointer lifts more than 40 ms after the previous event.
 */
fun updateVelocityTracking(
    tracker: TrackingLong,
    change: VelocitySample
) {
    val changedToDown = PointerChanges.changedToDown(change)
    val yTracker = tracker.yTracker as AxisVelocityTracker
    val xTracker = tracker.xTracker as AxisVelocityTracker
    // A new press starts a fresh gesture, so samples from the previous gesture are cleared from
    // both axes.
    if (changedToDown) {
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        tracker.lastEventTime = 0L
    }
    val uptime = change.uptime
    // The up event adds no sample. Historical points are added before the current position so the
    // times stay increasing.
    if (!PointerChanges.changedToUp(change)) {
        val history = change.history ?: emptyList()
        val size = history.size
        for (i in 0 until size) {
            val item = history[i]
            val time = item.uptime
            val position = item.position
            xTracker.addDataPoint(OffsetValue.x(position), time)
            yTracker.addDataPoint(OffsetValue.y(position), time)
        }
        val position = change.position
        xTracker.addDataPoint(OffsetValue.x(position), uptime)
        yTracker.addDataPoint(OffsetValue.y(position), uptime)
    }
    // If the pointer rested for more than 40 ms before lifting, the samples are cleared. A pause
    // before release then yields no fling velocity.
    if (PointerChanges.changedToUp(change) && uptime - tracker.lastEventTime > 40L) {
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        tracker.lastEventTime = 0L
    }
    // This always runs, including right after a reset, so the next 40 ms check measures from this
    // event.
    tracker.lastEventTime = uptime
}

/**
 * Reads the response body as text, decoding with the charset of the Content-Type
 * header or [fallbackCharset] if there is none.
 */
suspend fun readBodyText(
    response: HttpResponseBase,
    fallbackCharset: Charset,
): String {
    val contentTypeHeader = response.headers.get("Content-Type")
    // A missing header, or a header without a charset, falls back to fallbackCharset.
    val contentType = if (contentTypeHeader != null) parseContentType(contentTypeHeader) else null
    val headerCharset = if (contentType != null) charsetOf(contentType) else null
    val decoder = (headerCharset ?: fallbackCharset).newDecoder()
    val call = response.call
    // If the reflective type cannot be built, the body is requested with the class alone and a
    // null type.
    val sourceType = try {
        typeOf<Source>()
    } catch (e: Throwable) {
        null
    }
    val body = call.receive(BodyType(Source::class, sourceType)) as Source
    // Int.MAX_VALUE is passed as the character limit.
    return decodeSource(decoder, body, Int.MAX_VALUE)
}

fun getRequirements(table: RequirementTable): RequirementList =
    if (table.requirementList.size == 0) RequirementList.EMPTY
    else RequirementList(table.requirementList)

fun writeFormat(builder: FormatWriter, format: FormatSpec) {
    if (format is KFormat) {
        builder.appendFormat(format.actual)
    }
}

fun serializerFor(holder: SerializersModuleHolder, decoder: TypeAlias, className: String?): KSerializer<*> =
    holder.findDeserializer(decoder, className) ?: SerializersHelper.throwSubtypeNotRegistered(holder.baseClass, className)

fun serializerForValue(
    holder: SerializersModuleHolder,
    encoder: Encoder,
    value: Any,
): KSerializer<*> {
    val serializer = holder.findSerializer(encoder, value)
    if (serializer == null) {
        val valueClass = value::class
        SerializersHelper.throwSubtypeNotRegistered(
            holder.baseClass,
            valueClass.simpleName ?: valueClass.toString(),
        )
    }
    return serializer
}

fun getRequestHolder(response: HttpResponseBase): RequestHolder =
    response.call.request

/**
 * Finds the class that holds a property's backing data when it is not stored in the
 * container itself: the `DefaultImpls` class of an interface, the facade of a
 * multifile part, or the outer class of a companion object.
 *
 * Returns null when no such class applies.
 */
fun findFacadeClass(
    container: MemberContainer,
    property: Boolean,
    field: Boolean,
    isConst: Boolean?,
    includeInterfaceCompanion: Boolean,
    classFinder: ClassLookup?,
    jvmMetadataVersion: MetadataVersion,
): ClassResult? {
    // The checks below run in priority order, and the first applicable rule returns.
    val source = container.source
    if (property) {
        // Properties require isConst; for fields that are not properties the value is ignored.
        if (isConst == null) {
            throw IllegalStateException("isConst should not be null for property (container=$container)")
        }
        if (container is ScreenContent && container.kind == ClassKind.INTERFACE) {
            return findKotlinClass(
                classFinder,
                container.classId.createNestedClassId(SimpleName.identifier("DefaultImpls")),
                jvmMetadataVersion,
            )
        }
        if (isConst && container is PackageContent) {
            // Multifile-part class: look up its facade
            val facadeClassName = (source as? ModuleSource)?.facadeClassName
            if (facadeClassName != null) {
                // The internal name uses '/' separators, so "a/b/C" becomes a.b.C before it is
                // split into package and short name.
                val facadeName = QualifiedName(facadeClassName.internalName.replace('/', '.'))
                return findKotlinClass(
                    classFinder,
                    ClassIdentifier(facadeName.parent(), facadeName.unsafe.shortName()),
                    jvmMetadataVersion,
                )
            }
        }
    }
    // Companion object field: stored in the outer class
    if (field && container is ScreenContent && container.kind == ClassKind.COMPANION_OBJECT) {
        val outerClass = container.outerClass
        if (outerClass != null) {
            val outerKind = outerClass.kind
            // Companion fields move to the outer class when it is a class or enum. For an
            // interface or annotation they move only when includeInterfaceCompanion is set.
            if (outerKind == ClassKind.CLASS || outerKind == ClassKind.ENUM_CLASS ||
                includeInterfaceCompanion && (outerKind == ClassKind.INTERFACE || outerKind == ClassKind.ANNOTATION_CLASS)
            ) {
                return (outerClass.source as? NamedDescriptor)?.binaryClass
            }
        }
    }
    // The fallback for package members is the recorded class, and only when none is recorded is
    // the class looked up.
    if (container is PackageContent && source is ModuleSource) {
        return source.knownClass
            ?: findKotlinClass(classFinder, source.classId, jvmMetadataVersion)
    }
    return null
}

/**
 * Creates a lazy value for [initializer] with the thread-safety behaviour of [mode].
 */
fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
    LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
    LazyThreadSafetyMode.PUBLICATION -> {
        val lazy = PublicationLazy<T>()
        lazy.initializer = initializer
        // PUBLICATION and NONE start with value set to the UninitializedValue marker, so the first
        // read runs the initializer.
        lazy.value = UninitializedValue
        lazy
    }
    LazyThreadSafetyMode.NONE -> {
        val lazy = UnsafeLazy<T>(1)
        lazy.initializer = initializer
        lazy.value = UninitializedValue
        lazy
    }
}

fun <T> synchronizedLazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)
