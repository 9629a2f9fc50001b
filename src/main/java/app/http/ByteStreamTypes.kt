/*
 * Holds a one-element set of stream types: InputStream alone.
 */
package app.http

import java.io.InputStream
import kotlin.reflect.KClass

internal object ByteStreamTypes {
    val inputStreamTypes: Set<KClass<*>> = setOf(
        InputStream::class
    )
}
