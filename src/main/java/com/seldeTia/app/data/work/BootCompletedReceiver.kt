/*
 * Handles the two boot broadcasts by checking the action and then handing off to
 * BootCompletedHandler on an IO coroutine. The handler gets this receiver and the PendingResult
 * from goAsync, so it is where the async broadcast is finished.
 */
package com.seldeTia.app.data.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import settings.AppSettings
import app.content.ContactImporter
import app.schedule.BootCompletedHandler
import app.schedule.SyncScheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives [Intent.ACTION_BOOT_COMPLETED] and [Intent.ACTION_LOCKED_BOOT_COMPLETED]
 * and runs the follow-up work on a background coroutine.
 */
@AndroidEntryPoint
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {
    /**
     * Hilt sets these fields inside super.onReceive, so they can't be read before that call.
     */
    @Inject lateinit var scheduler: SyncScheduler
    @Inject lateinit var settings: AppSettings
    @Inject lateinit var realTimeServiceController: ContactImporter

    override fun onReceive(context: Context, intent: Intent) {
        // This call must stay first, because it is where the Hilt base class injects the lateinit
        // fields.
        super.onReceive(context, intent)
        val action = intent.action
        // Any other action returns here, before goAsync, so no PendingResult is made for it.
        if (action != Intent.ACTION_BOOT_COMPLETED &&
            action != Intent.ACTION_LOCKED_BOOT_COMPLETED
        ) return

        // The PendingResult keeps the receiver alive while the coroutine finishes.
        val result = goAsync()
        // A new scope is made for each broadcast and is not kept.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            BootCompletedHandler(
                receiver = this@BootCompletedReceiver,
                pendingResult = result,
            ).handle()
        }
    }

}
