/*
 * Creates WorkManager workers by class name through the cached SingletonFactory providers from the
 * singleton component.
 */
package com.seldeTia.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * WorkManager's worker factory for the `@HiltWorker`s (the role of hilt-work's HiltWorkerFactory):
 * looks the worker class name up among the [SingletonFactory] providers; other workers are left to
 * WorkManager's default factory.
 */
class SeldeTiaWorkerFactory(
    private val workerFactories: Map<String, Provider<Any>>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // A name missing from the map gives null, which makes WorkManager use its default factory.
        // A provider that yields another type throws ClassCastException.
        val factory = workerFactories[workerClassName]?.get() as SingletonFactory? ?: return null
        // Each call builds a new worker instance.
        return factory.create(appContext, workerParameters)
    }
}
