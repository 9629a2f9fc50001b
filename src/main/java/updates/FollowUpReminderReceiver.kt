/*
 * Handles the follow-up alarm broadcast. It takes the settings and the notification poster from
 * the app's Hilt singleton component. It then runs the settings check and the post on an IO
 * coroutine, and goAsync holds the broadcast open until that work ends.
 */
package updates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.R
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * Receives the follow-up alarm that [ReminderScheduler] sets: unless "Follow-up reminders" is off
 * in settings, posts the reminder, whose tap opens `call_detail/<number>` (the `route` extra).
 */
class FollowUpReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != ACTION) return
        // Without a number there is no route or text to show, so nothing is posted.
        val number = intent.getStringExtra(EXTRA_NUMBER) ?: return
        // A missing call id reads as 0, which gives notification id 3000.
        val callId = intent.getLongExtra(EXTRA_CALL_ID, 0L)
        val component = BroadcastReceiverComponentManager.generatedComponent(context) as SingletonCImpl
        val settings = SingletonCImpl.appSettings(component).get() as AppSettings
        val notifications = SingletonCImpl.notificationChannelManager(component).get() as NotificationChannelManager
        // The broadcast stays open after onReceive returns. Because finish is in the finally
        // block, it runs even when the settings read or the post throws.
        val result = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                // preference10 is the "Follow-up reminders" switch of the settings screen.
                if (settings.preference10.first()) {
                    // The id is 3000 plus the call id's low 32 bits, so call 42 gets 3042. A later
                    // reminder for the same call replaces the earlier one.
                    notifications.notify(
                        CHANNEL_ID,
                        context.getString(R.string.settings_notif_follow_ups),
                        NOTIFICATION_BASE + callId.toInt(),
                        context.getString(R.string.cv_home_metric_followups),
                        number,
                        "call_detail/" + Uri.encode(number),
                    )
                }
            } finally {
                result.finish()
            }
        }
    }

    /**
     * ReminderScheduler builds its alarm intents with the action and extra keys below, so a change
     * here must be matched there.
     */
    companion object {
        const val ACTION = "com.seldeTia.app.action.FOLLOW_UP_REMINDER"
        const val EXTRA_NUMBER = "normalizedNumber"
        const val EXTRA_CALL_ID = "callSystemId"
        private const val CHANNEL_ID = "follow_ups"
        private const val NOTIFICATION_BASE = 3000
    }
}
