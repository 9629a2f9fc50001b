/*
 * Defers one of several fixed calls until run, so a caller can pack four untyped values and a case
 * number into a single Runnable. The run method casts each value to the type its branch expects,
 * so a mismatched value throws ClassCastException when run executes, not at construction. Case 0
 * reschedules work, and cases 1 to 4 only forward the four values to a library call. Any other
 * case number loads feature flags, guarded by an atomic loading flag and a lock on the flag maps.
 */
package app.work

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.Window
import androidx.work.impl.WorkDatabase
import app.flags.FeatureFlags
import app.workcore.Configuration
import app.workspec.WorkGenerationalId
import io.sentry.IHub
import io.sentry.ILogger
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.core.internal.util.ScreenshotUtils
import io.sentry.android.replay.ScreenshotRecorder
import java.util.concurrent.CountDownLatch

// Runs one of several captured tasks; caseId picks the task, the four values are its inputs.
class SwitchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int,
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                // Each scheduler cancels the work spec id before the shared scheduling pass runs
                // over the same scheduler list.
                val schedulers = first as List<Scheduler>
                for (scheduler in schedulers) {
                    scheduler.cancel((second as WorkGenerationalId).workSpecId)
                }
                Schedulers.schedule(third as Configuration, fourth as WorkDatabase, schedulers)
            }
            1 -> {
                val path = fourth as String
                EnvelopeFileObserverIntegration.b(
                    first as EnvelopeFileObserverIntegration,
                    second as IHub,
                    third as SentryOptions,
                    path,
                )
            }
            2 -> {
                FirstDrawDoneListener.b(
                    first as Window,
                    second as Window.Callback,
                    third as Runnable,
                    fourth as BuildInfoProvider,
                )
            }
            3 -> {
                val latch = fourth as CountDownLatch
                ScreenshotUtils.a(
                    first as View,
                    second as Canvas,
                    third as ILogger,
                    latch,
                )
            }
            4 -> {
                val bitmap = third as Bitmap
                val rootView = fourth as View
                val window = second as Window
                ScreenshotRecorder.c(first as ScreenshotRecorder, window, bitmap, rootView)
            }
            else -> {
                val featureFlags = first as FeatureFlags
                val distinctId = second as String
                val anonymousId = third as String
                val groups = fourth as Map<String, Any>?
                val networkStatus = featureFlags.config.networkStatus
                // A known network status that reports no connection skips the request, and a null
                // status is treated as connected.
                if (networkStatus != null && !networkStatus.isConnected()) {
                    featureFlags.config.logger.log("Network isn't connected.")
                } else if (featureFlags.isLoading.getAndSet(true)) {
                    featureFlags.config.logger.log("Feature flags are being loaded already.")
                } else {
                    try {
                        // A null response leaves flags, payloads and the cache untouched.
                        val response = featureFlags.api.decide(distinctId, anonymousId, groups)
                        if (response != null) {
                            synchronized(featureFlags.lock) {
                                // When the response reports errors, the maps are merged and the
                                // response wins on shared keys: cached {a=1, b=2} with response
                                // {b=3} gives {a=1, b=3}. Otherwise both maps are replaced
                                // outright, null included.
                                if (response.errorsWhileComputingFlags) {
                                    // Partial result: merge into what is already known.
                                    featureFlags.flags =
                                        (featureFlags.flags ?: emptyMap()) + (response.featureFlags ?: emptyMap())
                                    val payloads = featureFlags.normalizePayloads(response.featureFlagPayloads)
                                    featureFlags.payloads = (featureFlags.payloads ?: emptyMap()) + payloads
                                } else {
                                    featureFlags.flags = response.featureFlags
                                    featureFlags.payloads = featureFlags.normalizePayloads(response.featureFlagPayloads)
                                }
                                val sessionRecording = response.sessionRecording
                                // Any Boolean value turns replay off and removes the cached replay
                                // settings, while a map turns it on and caches the settings.
                                if (sessionRecording is Boolean) {
                                    featureFlags.isSessionReplayActive = false
                                    featureFlags.config.cachePreferences?.remove("sessionReplay")
                                } else if (sessionRecording is Map<*, *>) {
                                    val settings = response.sessionRecording as? Map<String, Any>
                                    if (settings != null) {
                                        val config = featureFlags.config
                                        // A missing or non-string endpoint keeps the configured
                                        // snapshot endpoint.
                                        config.snapshotEndpoint =
                                            settings["endpoint"] as? String ?: featureFlags.config.snapshotEndpoint
                                        featureFlags.isSessionReplayActive = true
                                        featureFlags.config.cachePreferences?.setValue(settings, "sessionReplay")
                                    }
                                }
                            }
                            // These writes run after the lock is released and store empty maps
                            // when flags or payloads are null.
                            val preferences = featureFlags.config.cachePreferences
                            if (preferences != null) {
                                preferences.setValue(featureFlags.flags ?: emptyMap<String, Any>(), "featureFlags")
                                preferences.setValue(
                                    featureFlags.payloads ?: emptyMap<String, Any>(),
                                    "featureFlagsPayload",
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        featureFlags.config.logger.log("Loading feature flags failed: $e")
                    } finally {
                        // Clearing the flag in finally, after success or any Throwable, lets the
                        // next call load again.
                        featureFlags.isLoading.set(false)
                    }
                }
            }
        }
    }
}
