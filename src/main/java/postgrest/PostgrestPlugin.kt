/*
 * Registers the module name when this object is first initialised. It then builds configs with
 * defaults and creates the REST client for a Supabase client under the key "rest".
 */
package postgrest

import plugins.PluginProvider
import supabase.ClientBuilder
import supabase.SupabaseClient
import supabase.registerModule

object PostgrestPlugin: PluginProvider<PostgrestConfig, Postgrest> {

    init {
        SupabaseClient.registerModule("Supabase-PostgREST")
    }

    override fun configure(configuration: PostgrestConfig.() -> Unit): PostgrestConfig {
        val config = PostgrestConfig()
        config.defaultSchema = "public"
        config.propertyConversionMethod = PropertyConversionMethod.CAMEL_CASE_TO_SNAKE_CASE
        // Runs the caller's block after the defaults, so any value it sets overrides them.
        config.configuration()
        return config
    }

    override fun createRestClient(
        supabaseClient: SupabaseClient,
        config: PostgrestConfig
    ): Postgrest {
        return PostgrestRestClient(supabaseClient, config)
    }

    override fun init(supabaseClient: ClientBuilder, config: PostgrestConfig) { }

    override val key: String
        get() = "rest"
}
