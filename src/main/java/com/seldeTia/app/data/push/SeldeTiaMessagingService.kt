/*
 * Runs the upload on PushTokenSync's own IO scope, because onNewToken cannot suspend and the
 * service does not own a coroutine scope.
 */
package com.seldeTia.app.data.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * FCM message listener; logs incoming messages and hands refreshed tokens to [PushTokenSync].
 */
@AndroidEntryPoint
class SeldeTiaMessagingService : Hilt_SeldeTiaMessagingService() {

    @Inject
    lateinit var pushTokenSync: PushTokenSync

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("FCM message data=%s notification=%s", message.data, message.notification?.body)
    }

    override fun onNewToken(token: String) {
        Timber.d("FCM token refreshed")
        pushTokenSync.scope.launch {
            // Passing the new token skips a second fetch from FirebaseMessaging; syncToken returns
            // without uploading when no user is signed in.
            pushTokenSync.syncToken(token)
        }
    }
}
