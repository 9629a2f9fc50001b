package app.contacts

import android.content.Context
import com.google.i18n.phonenumbers.MetadataLoader
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.logging.Logger

/** Sets up the app's own libphonenumber instance, reading its metadata from the app's assets. */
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

    private val lookup: PhoneNumberUtil

    init {
        val logger: Logger = Logger.getLogger(PhoneNumberUtil::class.java.name)
        // The asset loader is shared by the metadata source and the dependency bundle built from
        // it.
        val assetLoader = MetadataLoader { fileName -> context.assets.open(fileName.removePrefix("/")) }
        // createInstance builds the file name provider, the lenient parser and the metadata source
        // over the loader, and hands them to the instance with the country code to region map.
        lookup = PhoneNumberUtil.createInstance(assetLoader)
    }
}
