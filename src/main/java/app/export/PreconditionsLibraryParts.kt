// startBlockUndispatched works directly on kotlinx.coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.export

// Library pieces of the R8-merged Preconditions.kt, moved here verbatim so the app composables
// of that file compile. They do not compile: kotlin-reflect's internals come without Kotlin
// metadata (Java view: `classId`, `FqName.topLevel`, `JavaToKotlinClassMap.mapJavaToKotlin`,
// `isUpperCaseCharAt` are not reachable as written, and `MemberVisitor`/`PRIMITIVE_TYPES` match
// no published type); `afterCompletionUndispatched` is gone from kotlinx.coroutines 1.9 and
// `ScopeCoroutine` is internal there; `createDefaultSettings` reads supabase-kt's Android
// application context holder (`androidx.fragment.app.u_2.i`), absent from the JVM supabase-kt jar;
// `createHexBytes` reads a two-chars-per-byte `HEX_DIGITS` table that no library on the class path
// makes public.

import android.content.Context
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import reflection.PRIMITIVE_TYPES
import shared.isUpperCaseCharAt
import shared.toLowerCaseAsciiOnly
import storage.PreferenceSettings
import app.meta.MemberVisitor
import text.HEX_DIGITS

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
    // With bit 8 set, any addPrefix passed in is ignored.
    val newPrefix = if (defaultsMask and 8 != 0) null else addPrefix
    // Special names such as <init> have no identifier, so they give null.
    if (methodName.isSpecial) return null
    // identifier is read only after the isSpecial check has turned away special names.
    val identifier = methodName.identifier
    // Rejects names without the prefix and the bare prefix itself, such as get.
    if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null
    // A lower-case ASCII letter after the prefix means a plain word, such as getter, not an
    // accessor. Digits and underscores pass this check.
    if (identifier[prefix.length] in 'a'..'z') return null
    // The prefix is swapped without changing case, so getFoo with addPrefix is becomes isFoo.
    if (newPrefix != null) return Name.identifier(newPrefix + identifier.removePrefix(prefix))
    if (!removePrefix) return methodName

    // At least one char long, because the bare prefix was rejected above.
    var name = identifier.removePrefix(prefix)
    // A name that does not start with a capital skips the case change: get_x gives _x, which then
    // goes straight to the identifier check.
    if (name.isNotEmpty() && isUpperCaseCharAt(0, name)) {
        // Two leading capitals start an acronym run.
        if (name.length != 1 && isUpperCaseCharAt(1, name)) {
            // Lower the leading run of capitals, keeping the last one that starts the next word.
            val firstLowerIndex = name.indices.firstOrNull { !isUpperCaseCharAt(it, name) }
            // The first two chars are upper case here, so firstLowerIndex is at least 2 and end at
            // least 1. For example, URLValue gives end 3, so the result is url + Value = urlValue.
            name = if (firstLowerIndex != null) {
                // Another trace: XMLHttp has its first non-capital at 4, so end is 3 and the
                // result is xml + Http = xmlHttp.
                val end = firstLowerIndex - 1
                toLowerCaseAsciiOnly(name.substring(0, end)) + name.substring(end)
            } else {
                // All capitals are lowered entirely, so URL becomes url.
                toLowerCaseAsciiOnly(name)
            }
        } else {
            // Single leading capital, for example Foo, or F alone from getF.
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
        // A synchronous failure becomes a state value here, so makeCompletingOnce records it like
        // any returned value.
        CompletedExceptionally(e)
    }
    // The block has suspended and will resume this coroutine itself later, so nothing is completed
    // here.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce moves this coroutine into its completing state with the block's result.
    // It returns COMPLETING_WAITING_CHILDREN while child jobs are still active.
    val state = makeCompletingOnce(result)
    // Children are still running, so the caller suspends. The final result arrives through this
    // coroutine's completion once they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // Reached only when the state is final, after all children have finished.
    afterCompletionUndispatched()
    // Failure is rethrown to the caller instead of being returned, using the cause recorded in the
    // final state.
    if (state is CompletedExceptionally) throw state.cause
    // Turns the final state back into the block's plain value.
    return state.unboxState()
}


/**
 * A top-level name has no package, so the short name is the whole FqName.
 */
fun topLevelFqName(shortName: Name): FqName = FqName.topLevel(shortName)


/**
 * Converts a Java class to a class literal value, counting its array nesting.
 */
fun Class<*>.toJavaClassId(): ClassLiteralValue {
    // Starts from the class itself at nesting 0; a non-array class skips the loop.
    var actualClass = this
    var currentNestedness = 0

    // Strips every array level and counts it. For example, String[][] leaves String with
    // nestedness 2.
    while (actualClass.isArray) {
        actualClass = actualClass.componentType
        currentNestedness++
    }

    // Reached for a plain primitive class or the innermost component of a primitive array.
    if (actualClass.isPrimitive) {
        // void maps to kotlin.Unit.
        if (actualClass == Void.TYPE) {
            // void cannot be an array component, so the nesting here is always 0.
            return ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), currentNestedness)
        }
        // Looked up by the Java primitive name, such as int or boolean.
        val type = JvmPrimitiveType.get(actualClass.name).primitiveType
        // Primitive arrays have their own Kotlin type, which absorbs one dimension. For example,
        // int[][] becomes IntArray with nestedness 1, and int[] becomes IntArray with 0.
        if (currentNestedness > 0) {
            return ClassLiteralValue(ClassId.topLevel(type.arrayTypeFqName), currentNestedness - 1)
        }
        // A plain int class gives kotlin.Int with nesting 0.
        return ClassLiteralValue(ClassId.topLevel(type.typeFqName), currentNestedness)
    }

    val javaClassId = actualClass.classId
    // Java types with a Kotlin counterpart are mapped, such as java.lang.String to kotlin.String;
    // all others keep their Java class id.
    val kotlinClassId = JavaToKotlinClassMap.mapJavaToKotlin(javaClassId.asSingleFqName()) ?: javaClassId
    // Example: String[] gives kotlin.String with nesting 1, while int[] gives IntArray with
    // nesting 0.
    return ClassLiteralValue(kotlinClassId, currentNestedness)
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
        // Android shares one SharedPreferences instance per file name, so each call wraps the same
        // underlying store.
        return PreferenceSettings(prefs)
    } catch (e: Exception) {
        // error() takes only a message, so the caught exception is not attached as the cause.
        error("Failed to create default settings for SettingsSessionManager. You might have to provide a custom settings instance or a custom session manager. Learn more at https://github.com/supabase-community/supabase-kt/wiki/Session-Saving")
    }
}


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
    // Each declared method of the annotation interface is one element. getDeclaredMethods returns
    // them in no particular order, so elements are visited in no fixed order.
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
        // The method name becomes the argument name, for example value for value().
        val name = Name.identifier(method.name)
        // Dispatch uses the runtime class of the value, not the method's declared return type.
        val clazz: Class<*> = returnValue.javaClass
        when {
            // A Class value matches no other branch, so it is tested first.
            clazz == Class::class.java -> {
                val argument = returnValue as Class<*>
                visitor.visitField(name, argument.toJavaClassId())
            }

            // invoke boxes primitive results, so clazz here is a wrapper class such as Integer,
            // never int.
            clazz in PRIMITIVE_TYPES -> visitor.visitValue(name, returnValue)

            // isAssignableFrom covers both plain enum constants and constants with their own body.
            Enum::class.java.isAssignableFrom(clazz) -> {
                // Enum constants with a body are anonymous subclasses whose isEnum is false, so
                // their enclosing class is the enum type.
                val actualClass = (if (clazz.isEnum) clazz else clazz.enclosingClass)!!
                // The entry is passed by its declared name, not by toString().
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
                // The recursive call ends the nested visitor itself.
                visitAnnotationArguments(
                    visitor,
                    returnValue as Annotation,
                    interfaceClass
                )
            }

            else -> {
                // Any other value throws, which aborts the whole visit before the outer visitEnd.
                if (clazz.isArray) {
                    // A null array visitor skips this element without reading its contents.
                    val arrayVisitor = visitor.visitArray(name)
                        ?: return@forEach
                    val componentType = clazz.componentType
                    when {
                        // Arrays dispatch on the declared component type, not on each element. So
                        // enum constants with a body still use the enum's class id.
                        componentType.isEnum -> {
                            // The class id is computed once for all entries of the array.
                            val classId = componentType.classId
                            (returnValue as Array<*>)
                                .forEach { arrayVisitor.visitEnumConst(classId, Name.identifier((it as Enum<*>).name)) }
                        }

                        // Each Class element is converted like a single Class value, array classes
                        // included.
                        componentType == Class::class.java -> (returnValue as Array<*>)
                            .forEach { arrayVisitor.visitConstant((it as Class<*>).toJavaClassId()) }

                        // The component type, not each element's proxy class, supplies the
                        // annotation class id and the class passed to the recursive call.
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
                    // The message carries both the class and the value, to show which element
                    // failed.
                    throw UnsupportedOperationException("Unsupported annotation argument value ($clazz): $returnValue")
                }
            }
        }
    }
    // The outer visitor is ended once, after all elements, even when some were skipped.
    visitor.visitEnd()
}

/**
 * dst must hold at least offset + 2 * length bytes; otherwise the first write, at offset + 2 *
 * length - 1, throws ArrayIndexOutOfBoundsException.
 */
fun createHexBytes(value: Long, dst: ByteArray, offset: Int, length: Int) {
    // A mutable copy of the parameter that the loop shifts down.
    var value = value
    // Output is written backwards from the end of the 2 * length bytes starting at offset, so the
    // value's lowest byte ends up last. Bytes of value above length are ignored.
    var i = offset + length * 2

    // length 0 writes nothing. With length 2, the lowest byte fills positions offset+3 and
    // offset+2, and the next byte fills offset+1 and offset.
    for (j in 0..<length) {
        // The index is always 0 to 255, taken from the low byte only.
        val v = HEX_DIGITS[(value and 0xff).toInt()]
        // Each HEX_DIGITS entry holds two output bytes. The low byte goes at the later index, and
        // bits 8 to 15 go just before it.
        dst[--i] = v.toByte()
        // The higher output byte of each pair comes from bits 8 to 15 of the table entry.
        dst[--i] = (v shr 8).toByte()
        // shr is arithmetic, so when length is above 8 a negative value keeps yielding index 255
        // and a non-negative one index 0.
        value = value shr 8
    }
}

/**
 * Checks if this char is whitespace or a space char.
 */
fun Char.isBlankChar(): Boolean = isWhitespace() || Character.isSpaceChar(this)
