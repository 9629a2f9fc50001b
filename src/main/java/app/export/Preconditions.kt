// startBlockUndispatched works directly on kotlinx.coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.export

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import callbacks.CallbackResult
import com.callvault.app.R
import app.calllog.Tag
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValuesBuilder
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.unboxState
import launcher.ResultLauncher
import navigation.AppNavController
import neo.NeoDialog
import neo.NeoToggle
import app.content.PermissionManager
import reflection.PRIMITIVE_TYPES
import scaffold.AppPageScaffold
import app.settings2.SettingsScreenContent
import app.settings2.SettingsViewModel
import shared.SettingsCard
import shared.isUpperCaseCharAt
import shared.toLowerCaseAsciiOnly
import storage.PreferenceSettings
import surface.NeoSurface
import tags.TagRow
import app.tags.TagViewModel
import tags.tagEditorDialog
import text.HEX_DIGITS
import theme.NeoShapes
import theme.OnSurface
import theme.OnSurfaceMuted
import theme.TextPrimary
import app.meta.MemberVisitor

abstract class Preconditions {
    /** No-op by default; subclasses override what they need. */
    open fun onSequenceReceived(messageType: Int, sequence: CharSequence) {
    }

    /** No-op by default; subclasses override what they need. */
    open fun onEventReceived(chunk: CallbackResult) {
    }

    companion object {
        @JvmField
        var messaging: com.google.firebase.messaging.r_2? = null
    }
}

/**
 * Remembers a launcher that requests permissions for [activity].
 *
 * @param permissionManager The permission manager service
 * @param activity The activity requesting the permissions
 * @param permissionGranted Callback for permission results
 * @return A launcher for permission requests
 */
@Composable
fun rememberPermissionLauncher(
    permissionManager: PermissionManager,
    activity: Activity,
    permissionGranted: (Boolean) -> Unit
): ResultLauncher {
    val contract = androidx.fragment.app.D_2(2)
    // The callback is rebuilt whenever the activity, the manager or the result callback changes.
    val callback = remember(activity, permissionManager, permissionGranted) {
        { results: Map<String, Boolean> ->
            permissionGranted(results.values.all { granted -> granted })
        }
    }

    return rememberLauncher(contract, callback)
}

/**
 * Derives a property name from an accessor name such as `getFoo` with prefix `get`.
 *
 * Bit 4 of [defaultsMask] keeps the default of removing the prefix, bit 8 resets
 * [addPrefix] to its default of null.
 */
fun accessorToPropertyName(methodName: Name, prefix: String, addPrefix: String?, defaultsMask: Int): Name? {
    // A set bit 4 means the prefix is removed; when it is clear and addPrefix is ignored, the
    // method name is returned unchanged.
    val removePrefix = defaultsMask and 4 != 0
    val newPrefix = if (defaultsMask and 8 != 0) null else addPrefix
    if (methodName.isSpecial) return null
    val identifier = methodName.identifier
    // Rejects names without the prefix and the bare prefix itself, such as get.
    if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null
    // A lower-case ASCII letter after the prefix means a plain word, such as getter, not an
    // accessor. Digits and underscores pass this check.
    if (identifier[prefix.length] in 'a'..'z') return null
    // The prefix is swapped without changing case, so getFoo with addPrefix is becomes isFoo.
    if (newPrefix != null) return Name.identifier(newPrefix + identifier.removePrefix(prefix))
    if (!removePrefix) return methodName

    var name = identifier.removePrefix(prefix)
    if (name.isNotEmpty() && isUpperCaseCharAt(0, name)) {
        if (name.length != 1 && isUpperCaseCharAt(1, name)) {
            // Lower the leading run of capitals, keeping the last one that starts the next word.
            val firstLowerIndex = name.indices.firstOrNull { !isUpperCaseCharAt(it, name) }
            // The first two chars are upper case here, so firstLowerIndex is at least 2 and end at
            // least 1. For example, URLValue gives end 3, so the result is url + Value = urlValue.
            name = if (firstLowerIndex != null) {
                val end = firstLowerIndex - 1
                toLowerCaseAsciiOnly(name.substring(0, end)) + name.substring(end)
            } else {
                // All capitals are lowered entirely, so URL becomes url.
                toLowerCaseAsciiOnly(name)
            }
        } else {
            val first = name[0]
            // Only an ASCII capital is lowered, so Foo becomes foo; other leading chars stay as
            // they are.
            if (first in 'A'..'Z') {
                name = first.lowercaseChar() + name.substring(1)
            }
        }
    }
    // Results that are not valid identifiers yield null. For example, get1x passes the checks
    // above, but 1x is rejected here.
    return if (Name.isValidIdentifier(name)) Name.identifier(name) else null
}

/**
 * Runs [block] in this coroutine without dispatching and returns its result,
 * or [COROUTINE_SUSPENDED] when it has to wait.
 */
fun <T> ScopeCoroutine<T>.startBlockUndispatched(
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T
): Any? {
    // An exception thrown synchronously by the block is wrapped, so it goes through the same
    // completion path as a returned value.
    val result = try {
        // receiver becomes the block's receiver, and this coroutine is its completion, so a later
        // resume lands here without dispatch.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce moves this coroutine into its completing state with the block's result.
    // It returns COMPLETING_WAITING_CHILDREN while child jobs are still active.
    val state = makeCompletingOnce(result)
    // Children are still running, so the caller suspends. The final result arrives through this
    // coroutine's completion once they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    afterCompletionUndispatched()
    // Failure is rethrown to the caller instead of being returned, using the cause recorded in the
    // final state.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateError(message: String) {
    throw IllegalStateException(message)
}

fun topLevelFqName(shortName: Name): FqName = FqName.topLevel(shortName)

/**
 * Dialog that lets the user pick the tag that [tag] gets merged into.
 */
@Composable
fun mergeIntoDialog(
    tag: Tag,
    availableTags: ArrayList<Tag>,
    onDismiss: () -> Unit,
    onConfirm: (Tag) -> Unit
) {
    NeoDialog(
        onDismissRequest = onDismiss,
        title = { Text("Merge into") },
        text = {
            Column {
                Text(tag.name)
                availableTags.forEach { target ->
                    TextButton(onClick = { onConfirm(target) }) { Text(target.name) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    )
}

/**
 * Card component that displays a section with a title.
 *
 * @param title The section title text
 * @param content The composable content to display inside the card
 */
@Composable
fun sectionCard(
    title: String,
    content: @Composable () -> Unit
) {
    SettingsCard(Modifier.fillMaxWidth()) {
        Text(title, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
        content()
    }
}

/**
 * Navigation row composable with a title and a navigation chevron.
 *
 * @param title The text label for this navigation item
 * @param onClick Navigation callback when tapped
 */
@Composable
fun navRow(
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = TextPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
        Text("›", color = OnSurfaceMuted)
    }
}

/**
 * Settings screen.
 */
@Composable
fun settingsScreen(
    navController: AppNavController,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    var showReplaceDialog by remember { mutableStateOf(false) }
    var draftKey by remember { mutableStateOf("") }
    var revealKey by remember { mutableStateOf(false) }

    val title = stringResource(R.string.cv_settings_title)
    val subtitle = stringResource(R.string.cv_settings_description)

    AppPageScaffold(title, subtitle, "\u2699\ufe0f", { navController.popBackStack() }) {
        SettingsScreenContent(
            state = state,
            viewModel = viewModel,
            navController = navController,
            onReplaceKey = { key ->
                draftKey = key
                showReplaceDialog = true
            }
        )
    }

    if (showReplaceDialog) {
        NeoDialog(
            onDismissRequest = {
                revealKey = false
                showReplaceDialog = false
            },
            title = { Text("Replace key") },
            text = {
                OutlinedTextField(
                    value = draftKey,
                    onValueChange = { draftKey = it },
                    visualTransformation = if (revealKey) VisualTransformation.None else PasswordVisualTransformation()
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The dialog stays open while replaceKey runs and closes only after it
                        // returns. Leaving the screen cancels the scope and the call.
                        viewModel.replaceKey(draftKey)
                        revealKey = false
                        showReplaceDialog = false
                    }
                }) { Text(stringResource(android.R.string.ok)) }
            }
        )
    }
}

/**
 * Composable for displaying a single tag row.
 *
 * @param item The tag context to display
 * @param tagClick Callback when the tag row is clicked
 * @param tagLongClick Callback when the tag row is long-clicked
 * @param onSecondaryAction Further row action, not used by the row itself
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun tagRowItem(
    item: TagRow,
    tagClick: () -> Unit,
    tagLongClick: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    val tag = item.tag

    // Falls back to the primary text color when the stored hex can't be parsed
    val tagColor = remember(item.tag.colorHex) {
        runCatching { Color(android.graphics.Color.parseColor(item.tag.colorHex)) }
            .getOrDefault(TextPrimary)
    }

    NeoSurface(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = tagLongClick, onClick = tagClick),
        NeoShapes.Card
    ) {
        Text(item.tag.name, color = tagColor)
    }
}

/**
 * Tags management screen: lists the tags and hosts the editor, delete and merge dialogs.
 *
 * @param onBack Navigation callback to return to the previous screen
 * @param modifier Optional modifier for the layout
 */
@Composable
fun tagsManagerScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TagViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // UI States
    var selectedTag by remember { mutableStateOf<Tag?>(null) }
    var showTagEditor by remember { mutableStateOf(false) }
    var tagToDelete by remember { mutableStateOf<TagRow?>(null) }
    var tagToMerge by remember { mutableStateOf<Tag?>(null) }

    // Error handling with Toast
    LaunchedEffect(state.errorMessage) {
        // clearError resets the key to null, so a repeat of the same message fires the effect and
        // shows the toast again.
        state.errorMessage?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.clearError()
        }
    }

    val title = stringResource(R.string.cv_tags_title)
    val subtitle = stringResource(R.string.cv_tags_description)

    AppPageScaffold(title, subtitle, "\ud83c\udff7\ufe0f", onBack) {
        Column {
            state.tags.forEach { row ->
                tagRowItem(
                    item = row,
                    tagClick = {
                        selectedTag = row.tag
                        showTagEditor = true
                    },
                    tagLongClick = { tagToMerge = row.tag },
                    onSecondaryAction = { tagToDelete = row }
                )
            }
        }
    }

    // Dialogs
    if (showTagEditor) {
        tagEditorDialog(
            tag = selectedTag,
            onDismiss = {
                showTagEditor = false
            },
            onSave = { result ->
                viewModel.saveTag(result)
                showTagEditor = false
            }
        )
    }

    tagToDelete?.let { row ->
        NeoDialog(
            onDismissRequest = { tagToDelete = null },
            title = { Text("Delete tag") },
            text = { Text(row.tag.name) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteTag(row.tag)
                    tagToDelete = null
                }) { Text(stringResource(android.R.string.ok)) }
            }
        )
    }

    tagToMerge?.let { tag ->
        mergeIntoDialog(
            tag = tag,
            // every other tag is a possible merge target
            availableTags = state.tags.map { it.tag }.filterTo(ArrayList()) { it.id != tag.id },
            onDismiss = { tagToMerge = null },
            onConfirm = { target ->
                viewModel.mergeTags(tag, target)
                tagToMerge = null
            }
        )
    }
}

/**
 * A settings row with a title and a toggle switch.
 */
@Composable
fun toggleRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = OnSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        NeoToggle(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

fun throwIllegalArgumentException(i: Int, string: String) {
    // An index outside the string throws StringIndexOutOfBoundsException before the hyphen check.
    if (string[i] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $i, but was '${string[i]}'")
    }
}

fun createHexBytes(value: Long, dst: ByteArray, offset: Int, length: Int) {
    var value = value
    // Output is written backwards from the end of the 2 * length bytes starting at offset, so the
    // value's lowest byte ends up last. Bytes of value above length are ignored.
    var i = offset + length * 2

    for (j in 0..<length) {
        val v = HEX_DIGITS[(value and 0xff).toInt()]
        // Each HEX_DIGITS entry holds two output bytes. The low byte goes at the later index, and
        // bits 8 to 15 go just before it.
        dst[--i] = v.toByte()
        dst[--i] = (v shr 8).toByte()
        value = value shr 8
    }
}

/**
 * Appends encoded parameters to a ParametersBuilder.
 *
 * @param builder The parameters builder to append to
 * @param parameters The parameters to encode and append
 */
fun appendEncodedParameters(builder: ParametersBuilder, parameters: Parameters) {
    parameters.names().forEach { key ->
        val values = parameters.getAll(key) ?: emptyList()
        // Keys are encoded with spaces as %20, while values use + for spaces. A key whose getAll
        // is null is still appended, with no values.
        builder.appendAll(key.encodeURLParameter(), values.map {
            it.encodeURLParameter(spaceToPlus = true)
        })
    }
}

/**
 * Requires that the specified reference is not null.
 *
 * @throws NullPointerException with the provided message if null
 */
fun requireNotNull(x: Any?, message: String) {
    if (x == null) {
        throw NullPointerException(message)
    }
}

/**
 * Checks if the specified radix is valid for number string conversion.
 *
 * @throws IllegalArgumentException if the radix is invalid
 */
fun checkRadix(radix: Int) {
    // 36 allows the digits 0-9 plus the letters a-z.
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

/**
 * Converts a Java class to a class literal value, counting its array nesting.
 */
fun Class<*>.toJavaClassId(): ClassLiteralValue {
    var actualClass = this
    var currentNestedness = 0

    // Strips every array level and counts it. For example, String[][] leaves String with
    // nestedness 2.
    while (actualClass.isArray) {
        actualClass = actualClass.componentType
        currentNestedness++
    }

    if (actualClass.isPrimitive) {
        // void maps to kotlin.Unit.
        if (actualClass == Void.TYPE) {
            return ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), currentNestedness)
        }
        val type = JvmPrimitiveType.get(actualClass.name).primitiveType
        // Primitive arrays have their own Kotlin type, which absorbs one dimension. For example,
        // int[][] becomes IntArray with nestedness 1, and int[] becomes IntArray with 0.
        if (currentNestedness > 0) {
            return ClassLiteralValue(ClassId.topLevel(type.arrayTypeFqName), currentNestedness - 1)
        }
        return ClassLiteralValue(ClassId.topLevel(type.typeFqName), currentNestedness)
    }

    val javaClassId = actualClass.classId
    // Java types with a Kotlin counterpart are mapped, such as java.lang.String to kotlin.String;
    // all others keep their Java class id.
    val kotlinClassId = JavaToKotlinClassMap.mapJavaToKotlin(javaClassId.asSingleFqName()) ?: javaClassId
    return ClassLiteralValue(kotlinClassId, currentNestedness)
}

/**
 * Validates that the end index is not greater than the size.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex is an exclusive end, so toIndex == size is allowed. Only the upper bound is checked.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Creates the default settings used by the SettingsSessionManager.
 *
 * @throws IllegalStateException if the settings cannot be created
 */
fun createDefaultSettings(): PreferenceSettings {
    // Any exception here, including a null context from !!, becomes an IllegalStateException.
    try {
        val context = androidx.fragment.app.u_2.i!!
        // <packageName>_preferences is the file that Android's default shared preferences use.
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        return PreferenceSettings(prefs)
    } catch (e: Exception) {
        error("Failed to create default settings for SettingsSessionManager. You might have to provide a custom settings instance or a custom session manager. Learn more at https://github.com/supabase-community/supabase-kt/wiki/Session-Saving")
    }
}

/**
 * Converts a Supabase URL to a storage key prefix.
 */
fun toStorageKeyPrefix(supabaseUrl: String): String {
    return "sb-" + supabaseUrl.removeSuffix("/")
        .replace('/', '-')
        .replace('.', '-')
}

fun stringValuesMap(parameters: StringValuesBuilder): Parameters {
    return ParametersBuilder().apply {
        // Decodes what appendEncodedParameters encodes. + becomes a space only in values, so the
        // value a+b becomes a b while a key a+b stays as it is.
        parameters.names().forEach { key ->
            val newKey = key.decodeURLQueryComponent()
            val newValues = parameters
                .getAll(key)
                .orEmpty()
                .map { value ->
                    value.decodeURLQueryComponent(plusIsSpace = true)
                }
            appendAll(newKey, newValues)
        }
    }.build()
}

/**
 * Helper function to determine if two characters are the same, with or without ignoring case
 */
fun Char.equalsIgnoreCase(character: Char, ignoreCase: Boolean): Boolean {
    if (this == character) return true
    if (!ignoreCase) return false
    // Lower-casing the upper-case forms catches pairs that upper-casing alone misses
    val thisUpper = this.uppercaseChar()
    val otherUpper = character.uppercaseChar()
    return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}

/**
 * Checks if the property has no getter.
 */
fun PropertyDescriptor.hasNoGetter(): Boolean = getter == null

/**
 * Checks if all corner radii are the same in both directions.
 */
fun RoundRect.hasUniformCornerRadii(): Boolean {
    // Uses exact float equality against the top-left x radius.
    return topLeftCornerRadius.x == topLeftCornerRadius.y &&
            topLeftCornerRadius.x == topRightCornerRadius.x &&
            topLeftCornerRadius.x == topRightCornerRadius.y &&
            topLeftCornerRadius.x == bottomRightCornerRadius.x &&
            topLeftCornerRadius.x == bottomRightCornerRadius.y &&
            topLeftCornerRadius.x == bottomLeftCornerRadius.x &&
            topLeftCornerRadius.x == bottomLeftCornerRadius.y
}

/**
 * Checks if this char is whitespace or a space char.
 */
fun Char.isBlankChar(): Boolean = isWhitespace() || isSpaceChar()

/**
 * Visits the arguments of an annotation instance by invoking its declared methods.
 *
 * Class literals, simple values, enum entries, nested annotations and arrays of these
 * are passed to the visitor; any other value type is rejected.
 *
 * @param visitor The member visitor to notify about visited annotations and their arguments
 * @param instance The annotation instance to visit
 * @param klass The class of the annotation
 */
fun visitAnnotationArguments(
    visitor: MemberVisitor,
    instance: Annotation,
    klass: Class<*>
) {
    klass.declaredMethods.forEach { method ->
        val returnValue = try {
            // Annotation element values cannot be null on the JVM, so a null here is treated as
            // impossible.
            method.invoke(instance)!!
        } catch (e: IllegalAccessException) {
            // return@forEach skips only this element; any other failure from invoke propagates out
            // of the visit.
            return@forEach
        }
        val name = Name.identifier(method.name)
        val clazz: Class<*> = returnValue.javaClass
        when {
            clazz == Class::class.java -> {
                val argument = returnValue as Class<*>
                visitor.visitField(name, argument.toJavaClassId())
            }

            clazz in PRIMITIVE_TYPES -> visitor.visitValue(name, returnValue)

            Enum::class.java.isAssignableFrom(clazz) -> {
                // Enum constants with a body are anonymous subclasses whose isEnum is false, so
                // their enclosing class is the enum type.
                val actualClass = (if (clazz.isEnum) clazz else clazz.enclosingClass)!!
                visitor.visitEnum(name, actualClass.classId, Name.identifier((returnValue as Enum<*>).name))
            }

            Annotation::class.java.isAssignableFrom(clazz) -> {
                // Runtime annotation instances are proxy classes, so the annotation type is taken
                // from the proxy's first interface.
                val interfaceClass = clazz.interfaces.first()
                // A null nested visitor means the annotation is not wanted; the element is skipped
                // and visiting goes on. This visitor shadows the parameter for the recursive call
                // only.
                val visitor = visitor.visitAnnotation(interfaceClass.classId, name)
                    ?: return@forEach
                visitAnnotationArguments(
                    visitor,
                    returnValue as Annotation,
                    interfaceClass
                )
            }

            else -> {
                if (clazz.isArray) {
                    val arrayVisitor = visitor.visitArray(name)
                        ?: return@forEach
                    val componentType = clazz.componentType
                    when {
                        // Arrays dispatch on the declared component type, not on each element. So
                        // enum constants with a body still use the enum's class id.
                        componentType.isEnum -> {
                            val classId = componentType.classId
                            (returnValue as Array<*>)
                                .forEach { arrayVisitor.visitEnumConst(classId, Name.identifier((it as Enum<*>).name)) }
                        }

                        componentType == Class::class.java -> (returnValue as Array<*>)
                            .forEach { arrayVisitor.visitConstant((it as Class<*>).toJavaClassId()) }

                        Annotation::class.java.isAssignableFrom(componentType) -> (returnValue as Array<*>)
                            .forEach {
                                // Each nested annotation gets its own visitor, and a null skips
                                // just that element.
                                arrayVisitor.visitAnnotationType(componentType.classId)?.let { visitor ->
                                    visitAnnotationArguments(visitor, it as Annotation, componentType)
                                }
                            }

                        else -> (returnValue as Array<*>).forEach { arrayVisitor.visitValue(it) }
                    }
                    // visitEnd comes only after every element has been visited, including when the
                    // array is empty.
                    arrayVisitor.visitEnd()
                } else {
                    throw UnsupportedOperationException("Unsupported annotation argument value ($clazz): $returnValue")
                }
            }
        }
    }
    // The outer visitor is ended once, after all elements, even when some were skipped.
    visitor.visitEnd()
}
