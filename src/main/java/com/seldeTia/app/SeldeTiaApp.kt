/*
 * Creates the singleton component lazily through Hilt's ApplicationComponentManager, pulls the
 * process-wide services from it at creation, and then starts two background coroutines. onCreate
 * fills every field before super.onCreate() and before either coroutine starts, so the coroutines
 * and WorkManager only see initialized values. Other classes, such as SettingsFlowObserver, read
 * settingsDataStore and syncScheduler from here.
 */
package com.seldeTia.app

import android.app.Application
import androidx.work.Configuration
import app.content.ContactImporter
import app.schedule.SyncScheduler
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * The application: holds the singleton component (as Hilt's Hilt_SeldeTiaApp does, so that
 * Hilt's entry points and the `Hilt_*` bases find it) and gives WorkManager the worker factory
 * of the `@HiltWorker`s; runs [StartupTasks] and [SettingsFlowCollector] once it is created.
 */
class SeldeTiaApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {

    /**
     * The lambda runs once, on the first generatedComponent() call, and the manager keeps the
     * result, so the whole process shares one SingletonCImpl.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerSeldeTiaApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    /**
     * Set in onCreate; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsDataStore: AppSettings

    lateinit var realTimeServiceController: ContactImporter

    lateinit var demoSeeder: DemoSeeder

    lateinit var syncScheduler: SyncScheduler

    /** The process's scope for the start-up work and the settings collector. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Read by workManagerConfiguration, so WorkManager must not ask for its configuration before
     * onCreate has run.
     */
    private lateinit var workerFactory: SeldeTiaWorkerFactory

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Builds the component here if nothing has asked for it yet.
        val component = generatedComponent() as SingletonCImpl
        settingsDataStore = SingletonCImpl.appSettings(component).get() as AppSettings
        realTimeServiceController = SingletonCImpl.getContactImporter(component).get() as ContactImporter
        demoSeeder = DemoSeeder(SingletonCImpl.callDao(component))
        syncScheduler = SingletonCImpl.getSyncScheduler(component).get() as SyncScheduler
        workerFactory = component.workerFactory()
        super.onCreate()
        // The scope's SupervisorJob lets one of these two coroutines fail without cancelling the
        // other. StartupTasks is invoked with the launched coroutine's own scope.
        appScope.launch { StartupTasks(this@SeldeTiaApp)(this) }
        appScope.launch { SettingsFlowCollector(this@SeldeTiaApp)() }
    }

    /**
     * Builds a new Configuration on each access, always carrying the same worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
