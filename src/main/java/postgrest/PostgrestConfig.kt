/*
 * Holds the two Postgrest settings, the default schema and the property conversion method, and
 * compares, hashes and prints instances by those two values alone.
 */
package postgrest

import io.github.jan.supabase.plugins.MainConfig
import io.github.jan.supabase.postgrest.PropertyConversionMethod

class PostgrestConfig : MainConfig() {

    lateinit var defaultSchema: String
    lateinit var propertyConversionMethod: PropertyConversionMethod

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostgrestConfig) return false

        // Both fields are lateinit, so equals, hashCode and toString can throw while either is
        // unset.
        return defaultSchema == other.defaultSchema && propertyConversionMethod == other.propertyConversionMethod
    }

    override fun hashCode(): Int {
        var result = defaultSchema.hashCode()
        result = 31 * result + propertyConversionMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "Config(defaultSchema=$defaultSchema, propertyConversionMethod=$propertyConversionMethod)"
    }
}
