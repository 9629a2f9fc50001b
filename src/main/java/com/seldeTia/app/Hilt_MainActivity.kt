/*
 * Gives MainActivity its injected fields and a Hilt-aware view model factory. On first demand it
 * builds one ActivityCImpl from the application's singleton component and caches it. A
 * context-available listener then copies five cached singletons into MainActivity's fields once,
 * and the overridden default factory sends Hilt view models through that component. The
 * application must implement GeneratedComponentManager with a SingletonCImpl, as SeldeTiaApp does.
 */
package com.seldeTia.app

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import api.AppLockState
import app.backup2.AccessTokenProvider
import app.content.PermissionManager
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.ActivityCImpl
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import settings.AppSettings

/**
 * Hilt's generated base of [MainActivity], written by hand: injects its `@Inject` fields when the
 * activity gets its context, and makes the activity's default view model factory Hilt's.
 */
abstract class Hilt_MainActivity : FragmentActivity(), GeneratedComponentManagerHolder {

    private val componentManager: GeneratedComponentManager<Any> = object : GeneratedComponentManager<Any> {
        @Volatile private var component: ActivityCImpl? = null

        // Double-checked locking on the @Volatile field. The fast path skips the lock once the
        // field is set, and the second null check inside synchronized stops two threads from both
        // creating a component.
        override fun generatedComponent(): Any = component ?: synchronized(this) {
            component ?: ((application as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl)
                .activityComponent()
                .also { component = it }
        }
    }

    private var injected = false

    init {
        // The listener fires during the activity's onCreate, so MainActivity's fields are already
        // set by the time its code after super.onCreate() runs.
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {
        // The flag turns a second dispatch into a no-op, so the fields are assigned only once per
        // activity instance.
        if (injected) return
        injected = true
        val c = (generatedComponent() as ActivityCImpl).singletonImpl
        // Throws ClassCastException if any class other than MainActivity extends this base.
        val instance = this as MainActivity
        // All five values come from cached ids (38, 1, 49, 48, 46), so the activity shares these
        // instances with the rest of the app.
        instance.supabase = SingletonCImpl.apiClient(c).get() as ApiClient
        instance.settings = SingletonCImpl.appSettings(c).get() as AppSettings
        instance.appLockState = SingletonCImpl.getAppLockState(c).get() as AppLockState
        instance.driveAuthManager = SingletonCImpl.accessTokenProvider(c).get() as AccessTokenProvider
        instance.permissionManager = SingletonCImpl.getPermissionManager(c).get() as PermissionManager
    }

    /**
     * Wraps the superclass factory: view models in the Hilt key map are built by Hilt, and all
     * others go to the wrapped factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
