/*
 * Fills BootCompletedReceiver's scheduler, settings and realTimeServiceController from the
 * application's singleton component on the first broadcast. Later broadcasts find the fields
 * already set and skip the lookup.
 */
package com.seldeTia.app.data.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import app.content.ContactImporter
import app.schedule.SyncScheduler
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import settings.AppSettings

/**
 * Hilt's generated base of [BootCompletedReceiver], written by hand: injects its `@Inject`
 * fields from the application's component on the first broadcast (the subclass calls
 * `super.onReceive` first).
 */
abstract class Hilt_BootCompletedReceiver : BroadcastReceiver() {

    @Volatile private var injected = false

    private val injectedLock = Any()

    @CallSuper
    override fun onReceive(context: Context, intent: Intent) {
        inject(context)
    }

    protected fun inject(context: Context) {
        // Double-checked locking: the volatile read skips the lock once injected is true, and the
        // second check inside the lock stops two broadcasts from both injecting.
        if (injected) return
        synchronized(injectedLock) {
            if (injected) return
            val c = BroadcastReceiverComponentManager.generatedComponent(context) as SingletonCImpl
            val instance = this as BootCompletedReceiver
            instance.scheduler = SingletonCImpl.getSyncScheduler(c).get() as SyncScheduler
            instance.settings = SingletonCImpl.appSettings(c).get() as AppSettings
            instance.realTimeServiceController = SingletonCImpl.getContactImporter(c).get() as ContactImporter
            // Set last, after all three fields, so a thread that reads true through the volatile
            // flag also sees the fields.
            injected = true
        }
    }
}
