/*
 * Fills the messaging service's pushTokenSync from the application's singleton component. onCreate
 * runs inject before super.onCreate, so the field is set before the service's own startup code
 * runs.
 */
package com.seldeTia.app.data.push

import api.ApiClient
import com.google.firebase.messaging.FirebaseMessagingService
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's generated base of [SeldeTiaMessagingService], written by hand: injects its `@Inject`
 * field from the application's component before the service starts.
 */
abstract class Hilt_SeldeTiaMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    private var injected = false

    /**
     * The !! throws if the application's component is null.
     */
    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()!!

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    protected open fun inject() {
        // Later calls return at once, so the sync object is built only once per service instance.
        if (injected) return
        injected = true
        val api = SingletonCImpl.apiClient(generatedComponent() as SingletonCImpl).get() as ApiClient
        (this as SeldeTiaMessagingService).pushTokenSync = PushTokenSync(api.postgrest, api.auth)
    }
}
