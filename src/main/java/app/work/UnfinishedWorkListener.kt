/*
 * Holds the shared log tag and the one-hour back-off cap that the unfinished-work retry step
 * reads.
 */
package app.work

import androidx.work.Logger
import java.util.concurrent.TimeUnit

abstract class UnfinishedWorkListener {

    companion object {

        val tag: String = Logger.tagWithPrefix(
            "UnfinishedWorkListener",
        )

        // Upper bound for the retry back-off.
        val maxDelayMillis: Long = TimeUnit.HOURS.toMillis(1)
    }
}
