package app.contacts

import android.content.Context
import java.util.logging.Logger

class CallerInfoLookup(context: Context) {

    private companion object {
        /**
         * Caller strings treated as not being a real number: negative sentinels and words for a
         * hidden caller.
         */
        val unknownNumbers = setOf(
            "-1",
            "-2",
            "-3",
            "private",
            "unknown",
            "anonymous",
            "withheld",
        )
    }

    private val lookup: r6.d_2

    init {
        val logger: Logger = r6.d_2.h
        // The asset loader is shared by the metadata source and the dependency bundle built from
        // it.
        val assetLoader = AssetLoader(context.assets, 9)
        val dependencies = t6.a_2(assetLoader)
        val fileNameProvider = dependencies.b
        val parser = dependencies.a
        val metadataSource = t2.c_2(assetLoader, parser, v6.a_2())
        val config = i4.a_2()
        config.a = fileNameProvider
        config.c = metadataSource
        // The config must have its file name provider and metadata source set before it is handed
        // over here.
        lookup = r6.d_2(config, b0.d_2.E())
    }
}
