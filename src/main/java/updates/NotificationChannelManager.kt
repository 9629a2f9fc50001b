/*
 * Posts one notification at a time. It first checks that notifications are enabled and creates the
 * channel on API 26 and above. Tapping the notification opens the main activity in a new or
 * cleared task, with an optional route extra. The notification id is also the PendingIntent
 * request code, which keeps each notification's route separate.
 */
package updates

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.seldeTia.app.R

/**
 * Singleton of SingletonProvider 45, one of the three services SkippedUpdateManager is built
 * from: creates the app's notification channels and posts the background jobs' notifications.
 */
class NotificationChannelManager(val context: Context) {

    /**
     * Posts a notification on [channelId] (created on API 26+ under [channelName]); a tap opens
     * MainActivity with [route] as its "route" extra. Nothing is posted while notifications are off.
     */
    fun notify(channelId: String, channelName: String, id: Int, title: String, text: String, route: String?) {
        val manager = NotificationManagerCompat.from(context)
        // When notifications are off, nothing is created or posted, not even the channel.
        if (!manager.areNotificationsEnabled()) return
        // The channel is created on every call. For an id that already exists, only its name is
        // updated.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
        // The activity is named by class name rather than by a class reference.
        val intent = Intent().setClassName(context, MAIN_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A null route opens the activity with no route extra.
        if (route != null) intent.putExtra("route", route)
        // The request code equals the notification id, so different ids get different
        // PendingIntents. When an id is reused, FLAG_UPDATE_CURRENT swaps in the new route.
        val contentIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_seldetia_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the notification already shown.
        manager.notify(id, notification)
    }

    private companion object {
        const val MAIN_ACTIVITY = "com.seldeTia.app.MainActivity"
    }
}
