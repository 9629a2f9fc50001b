package postgrest

import collect.ListValues
import collect.MapSizing

import java.util.LinkedHashMap
import java.util.regex.Pattern

abstract class NamingUtils {
    companion object{
        /**
         * Matches a lowercase letter or digit followed by an uppercase letter, such as "dI" in
         * "userId".
         */
        private val camelCaseToSnakeCasePattern = Pattern.compile("([a-z0-9])([A-Z])")

        /**
         * Returns a copy of [map] in which each list value is collapsed into a single value.
         */
        @JvmStatic
        fun transformValues(map: LinkedHashMap<Any?, Any?>): LinkedHashMap<Any?, Any?> {
            // Presized for map.size entries; LinkedHashMap keeps the input's key order.
            val modifiedMap = LinkedHashMap<Any?, Any?>(MapSizing.capacity(map.size))
            for ((key, value) in map) {
                // Every value must be a List; a null or non-list value throws ClassCastException.
                modifiedMap[key] = ListValues.collapse(value as List<*>)
            }
            return modifiedMap
        }
    }
}
