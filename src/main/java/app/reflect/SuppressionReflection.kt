/*
 * Looks up Throwable's addSuppressed and getSuppressed once by reflection; each stays null when
 * absent, so callers can check before invoking.
 */
package app.reflect

import java.lang.reflect.Method

internal object SuppressionReflection {
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" &&
            method.parameterTypes.size == 1 &&
            method.parameterTypes[0] == Throwable::class.java
    }
    val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "getSuppressed"
    }
}
