/*
 * Sets and cancels the follow-up alarms, one per call. Both paths build the same receiver intent
 * and use the call id's low 32 bits as the request code, so cancel finds the PendingIntent that
 * schedule made. Extras do not take part in PendingIntent matching.
 */
package updates

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Singleton of SingletonProvider 44: the follow-up reminder alarms. The follow-up use case
 * (`ScoreCalculator`) sets an exact alarm at the follow-up time and cancels it when the follow-up
 * is cleared; [FollowUpReminderReceiver] posts the reminder when it fires. Without the exact-alarm
 * permission (Android 12+) [schedule] throws SecurityException, which the call detail screen reports.
 */
class ReminderScheduler(val context: Context) {

    fun schedule(callSystemId: Long, normalizedNumber: String, atMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The number is added only here. cancel does not need it because extras are ignored when
        // PendingIntents are matched.
        val intent = reminderIntent(callSystemId).putExtra(FollowUpReminderReceiver.EXTRA_NUMBER, normalizedNumber)
        // Rescheduling the same call reuses this PendingIntent, and FLAG_UPDATE_CURRENT swaps in
        // the new number. An alarm set with the same PendingIntent replaces the earlier one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, callSystemId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // RTC_WAKEUP counts wall-clock milliseconds and wakes the device, and allow-while-idle
        // lets the alarm fire during Doze.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, pendingIntent)
    }

    fun cancel(callSystemId: Long) {
        // FLAG_NO_CREATE returns null when no reminder exists for the call, so there is nothing to
        // cancel.
        val pendingIntent = PendingIntent.getBroadcast(
            context, callSystemId.toInt(), reminderIntent(callSystemId), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        ) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        // Cancelling the PendingIntent itself makes a later NO_CREATE lookup for this call return
        // null.
        pendingIntent.cancel()
    }

    /**
     * schedule and cancel both build their intent here, so the action and target always match.
     */
    private fun reminderIntent(callSystemId: Long): Intent =
        Intent(context, FollowUpReminderReceiver::class.java)
            .setAction(FollowUpReminderReceiver.ACTION)
            .putExtra(FollowUpReminderReceiver.EXTRA_CALL_ID, callSystemId)
}
