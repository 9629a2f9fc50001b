/*
 * Handles a single broadcast action. It fetches the sync scheduler from the Hilt singleton
 * component, keeps the broadcast alive with goAsync, and runs two scheduler calls in order on an
 * IO coroutine. It always ends the broadcast when those calls finish or throw.
 */
package app.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives the exact-sync alarm that [SyncScheduler] sets in IMMEDIATE mode
 * (`com.seldeTia.app.action.EXACT_SYNC`): applies the settings again, which sets the next alarm,
 * then queues a one-shot sync.
 */
class ExactSyncReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns at once, with no async work and no goAsync.
        if (intent.action != ACTION) return
        val component = BroadcastReceiverComponentManager.generatedComponent(context) as SingletonCImpl
        val scheduler = SingletonCImpl.getSyncScheduler(component).get() as SyncScheduler
        // goAsync lets the coroutine outlive onReceive. The finally block guarantees that finish
        // is called even when a scheduler call throws.
        val result = goAsync()
        // The scope is created fresh for each broadcast and is not kept anywhere.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                // Re-armed first: applying the schedule cancels a queued one-shot.
                scheduler.scheduleDailySync()
                scheduler.scheduleOneShotSync()
            } finally {
                result.finish()
            }
        }
    }

    companion object {
        const val ACTION = "com.seldeTia.app.action.EXACT_SYNC"
    }
}
