/*
 * A single BroadcastReceiver whose kind selects the handling in onReceive. Kind 1 waits for
 * connectivity and starts one FirebaseMessaging sync. Kind 2 passes power, battery or storage
 * broadcasts to a tracker. Kind 3 handles the measurement triggers-available action, and any other
 * kind calls k on an H8.s_2 target. target is the only mutable state and is cast to the type each
 * kind expects, so every kind needs a target of the matching type.
 */
package app.contacts

// Library kinds of the R8-merged MultiReceiver (Firebase Messaging connectivity sync, WorkManager
// constraint trackers, GMS measurement triggers under R8 names), moved here verbatim from
// MultiReceiver.kt. Does not compile.

import android.content.IntentFilter
import android.util.Log
import com.google.android.gms.internal.measurement.f4
import com.google.firebase.messaging.FirebaseMessaging
import analytics.i0_2

/**
 * kind is fixed at construction; target is a var because kind 1 clears it after starting the sync.
 */
private class MultiReceiverLibraryKinds(private var target: Any?, private val kind: Int) : android.content.BroadcastReceiver() {

    /**
     * The no-argument form uses the connectivity handling with no target, so its onReceive returns
     * at once.
     */
    constructor() : this(target = null, kind = 1)

    /**
     * A measurement target selects the trigger-available handling.
     */
    constructor(measurement: i0_2?) : this(target = measurement, kind = 3)

    /** Registers this receiver for connectivity changes. */
    fun registerConnectivityReceiver() {
        // Logs only when the FirebaseMessaging tag is loggable at debug level (3).
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        // The filter matches only the connectivity-change action, and the receiver is registered
        // through target.i.b.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as com.google.firebase.messaging.t_2).i.b.registerReceiver(this, filter)
    }

    /**
     * None of the kinds reads context; only kinds 2 and 3 read the intent.
     */
    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
        when (kind) {
            1 -> {
                // Null once the sync has started, so later connectivity broadcasts do nothing.
                val task = (target as com.google.firebase.messaging.t_2?) ?: return
                // The receiver stays registered until this check passes, then starts the sync with
                // zero delay and unregisters itself.
                if (task.a()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    FirebaseMessaging.b(task, 0L)
                    // Unregisters through the same i.b object that was used to register.
                    task.i.b.unregisterReceiver(this)
                    // Cleared so a broadcast delivered after unregistering cannot start a second
                    // sync.
                    target = null
                }
            }
            // An action is logged before it is matched, while a null intent or action skips both
            // the log and the tracker.
            2 -> {
                val tracker = target as e2.a_2
                // The tracker's own field chooses among the power, battery-level and storage
                // action sets; an action outside the chosen set is ignored.
                when (tracker.g) {
                    0 -> {
                        val action = intent?.action
                        if (action != null) {
                            X1.z_2.d().a(e2.b_2.a, "Received $action")
                            // Disconnected and discharging pass false to tracker.d; connected and
                            // charging pass true.
                            when (action) {
                                "android.intent.action.ACTION_POWER_DISCONNECTED" -> tracker.d(false)
                                "android.os.action.DISCHARGING" -> tracker.d(false)
                                "android.os.action.CHARGING" -> tracker.d(true)
                                "android.intent.action.ACTION_POWER_CONNECTED" -> tracker.d(true)
                                else -> return
                            }
                        }
                    }
                    1 -> {
                        val action = intent?.action
                        if (action != null) {
                            X1.z_2.d().a(e2.c_2.a, "Received $action")
                            when (action) {
                                "android.intent.action.BATTERY_LOW" -> tracker.d(false)
                                "android.intent.action.BATTERY_OKAY" -> tracker.d(true)
                                else -> return
                            }
                        }
                    }
                    else -> {
                        val action = intent?.action
                        if (action != null) {
                            X1.z_2.d().a(e2.i_2.a, "Received $action")
                            // Storage low passes false and storage OK passes true; any tracker.g
                            // other than 0 or 1 ends up in this branch.
                            when (action) {
                                "android.intent.action.DEVICE_STORAGE_LOW" -> tracker.d(false)
                                "android.intent.action.DEVICE_STORAGE_OK" -> tracker.d(true)
                                else -> return
                            }
                        }
                    }
                }
            }
            // The measurement constructor sets an i0_2 as the target, which this branch relies on.
            3 -> {
                val measurement = target as i0_2
                // Null intent, null action and foreign actions are each only logged, never
                // scheduled.
                if (intent == null) {
                    val logger = measurement.C
                    // In every branch, each logger and the scheduler are passed to i0_2.f before
                    // they are used.
                    i0_2.f(logger)
                    logger.C.g("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = measurement.C
                        i0_2.f(logger)
                        logger.C.g("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = measurement.C
                        i0_2.f(logger)
                        logger.C.g("App receiver called with unknown action")
                    } else {
                        // f4.a() runs for every triggers-available broadcast, before the feature
                        // check.
                        f4.a()
                        // Scheduling only happens when this feature check on the measurement
                        // config passes.
                        if (measurement.y.m1(null, i4.w_2.H0)) {
                            val logger = measurement.C
                            i0_2.f(logger)
                            logger.K.g("App receiver notified triggers are available")
                            val scheduler = measurement.D
                            i0_2.f(scheduler)
                            // Builds an N3.e_2 with argument 10, sets its c to the measurement and
                            // hands it to scheduler.k1.
                            scheduler.k1(N3.e_2(10).apply { c = measurement })
                        }
                    }
                }
            }
            else -> {
                (target as H8.s_2).k()
            }
        }
    }
}
