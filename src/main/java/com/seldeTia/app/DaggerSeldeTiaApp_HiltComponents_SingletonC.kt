/*
 * Builds and holds the app's object graph. A Builder takes the ApplicationContextModule and yields
 * one SingletonCImpl, which keeps 66 lazily created, cached instances in an array indexed by id
 * and hands them out through two sets of static accessors and the entry-point overrides. An
 * accessor either returns the cached provider for an id, or builds an unscoped object (DAO, use
 * case, calculator) from cached dependencies on every call. ActivityCImpl and ViewModelCBuilder
 * carry the same SingletonCImpl down to Hilt's view model factories, and workerFactory() maps
 * worker class names to cached providers for WorkManager. Values come out typed Any, so each
 * caller casts to the type it expects and a mismatch shows up as ClassCastException at that call.
 */
package com.seldeTia.app

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.call.score.ImportCallLogUseCase
import app.call.score.InsightsRepository
import app.call.score.ScoreCalculator
import app.call.tags.SettingsRepositoryImpl
import app.contacts.ClockProvider
import com.seldeTia.app.data.local.SeldeTiaDatabase
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.DocFeedbackDao
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.repository.MessageTemplateRepositoryImpl
import com.seldeTia.app.data.work.CallSyncWorker
import com.seldeTia.app.data.work.DailyBackupWorker
import com.seldeTia.app.data.work.LeadScoreRecomputeWorker
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Providers
import javax.inject.Provider
import kotlinx.serialization.json.Json
import app.call.tags.ApiRepository
import app.content.PermissionManager
import app.navigation.AppEntryPoint
import app.settings2.PermissionManagerEntryPoint
import j3.PermissionEntryPoint
import app.contacts.RawContactResolver
import app.snackbar.EventBus
import com.google.firebase.messaging.ContactSyncer
import app.call.score.Delayer
import app.data.InquiryRepository
import app.navigation.RepositoryEntryPoint
import app.call.tags.NoteRepository
import app.call.tags.TagRepositoryImpl
import app.contacts.CallContextResolver
import app.popup.NoteRepositoryEntryPoint
import app.popup.PostCallEntryPoint
import com.seldeTia.app.data.work.DailySummaryWorker
import com.seldeTia.app.data.work.StaleLeadNudgeWorker
import com.seldeTia.app.data.work.UpdateCheckWorker
import com.seldeTia.app.data.work.WeeklyDigestWorker
import settings.AppSettings
import settings.ConfigStore

/**
 * The app's singleton component, written by hand in the shape of Dagger/Hilt's generated code:
 * [SingletonCImpl] keeps one [DoubleCheck] per [SingletonProvider] id, and the static accessors
 * are the two spellings that [SingletonProvider] and [SingletonSwitchingProvider] call.
 */
class DaggerSeldeTiaApp_HiltComponents_SingletonC private constructor() {

    /**
     * Must receive the module before build(), because the module supplies the application Context
     * that every context-needing object is built from.
     */
    class Builder internal constructor() {
        private var applicationContextModule: ApplicationContextModule? = null

        /**
         * Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a null
         * module from a Java caller fails here rather than at build().
         */
        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        /**
         * Each call makes a new SingletonCImpl with its own caches, so the app must build once and
         * keep the result, as SeldeTiaApp's component manager does. If no module was set,
         * checkNotNull throws IllegalStateException with the message shown.
         */
        fun build(): SingletonCImpl {
            return SingletonCImpl(checkNotNull(applicationContextModule) { "ApplicationContextModule must be set" })
        }
    }

    /** The singleton component. */
    class SingletonCImpl internal constructor(
        private val applicationContextModule: ApplicationContextModule,
    ) : GeneratedComponent, AppEntryPoint, PermissionEntryPoint, PermissionManagerEntryPoint, RepositoryEntryPoint,
        PostCallEntryPoint, NoteRepositoryEntryPoint {

        /** One cached instance per [SingletonProvider] id (0-65). */
        private val singletonProviders: Array<Provider<Any>> =
            Array(SINGLETON_COUNT) { id -> DoubleCheck.provider<Any>(Providers.asDaggerProvider(SingletonProvider(this, id))) }

        /**
         * Caches kotlinx.serialization's default Json instance (the Json companion) behind a
         * DoubleCheck. It is not one of the 66 array slots, and exportWorkerFactory returns this
         * provider.
         */
        private val exportJsonProvider: Provider<Any> = DoubleCheck.provider<Any>(dagger.internal.Provider<Any> { Json })

        /**
         * Wrapped in DoubleCheck, so the first get() builds one MessageTemplateRepositoryImpl from
         * the prefs of the cached ConfigStore (id 21), and every later get() returns that same
         * object.
         */
        private val messageTemplateRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(dagger.internal.Provider<Any> {
            MessageTemplateRepositoryImpl((singletonProviders[21].get() as ConfigStore).prefs)
        })

        /**
         * Not wrapped in DoubleCheck, so every get() builds a new SettingsRepositoryImpl, although
         * all of them share the one AppSettings cached at id 1.
         */
        private val settingsRepositoryProvider: Provider<Any> = Provider<Any> {
            SettingsRepositoryImpl(singletonProviders[1].get() as AppSettings)
        }

        /**
         * The database is cached at id 7, so every DAO accessor below reads from the same database
         * instance.
         */
        private fun database(): SeldeTiaDatabase = singletonProviders[7].get() as SeldeTiaDatabase

        /**
         * The application Context taken from the module that was given to Builder;
         * importCallLogUseCase passes it on.
         */
        private fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

        /** The `@HiltWorker` factories by worker class name ([SingletonFactory] variants). */
        fun workerFactory(): SeldeTiaWorkerFactory = SeldeTiaWorkerFactory(
            mapOf(
                CallSyncWorker::class.java.name to singletonProviders[0],
                DailyBackupWorker::class.java.name to singletonProviders[20],
                LeadScoreRecomputeWorker::class.java.name to singletonProviders[27],
                DailySummaryWorker::class.java.name to singletonProviders[26],
                StaleLeadNudgeWorker::class.java.name to singletonProviders[28],
                UpdateCheckWorker::class.java.name to singletonProviders[29],
                WeeklyDigestWorker::class.java.name to singletonProviders[34],
            )
        )

        // The @EntryPoint accessors

        override fun authRepository(): ApiRepository = getAuthRepository(this).get() as ApiRepository
        /**
         * Each entry point reads the cached instance at a fixed id (settings 1, callRepository 6,
         * noteRepository 17, tagRepository 40, callContextResolver 41, updateRepository 43,
         * permissionManager 46, authRepository 47) and casts it. Because of that, a type mismatch
         * fails at the call, not when the component is built.
         */
        override fun settings(): AppSettings = appSettings(this).get() as AppSettings
        override fun permissionManager(): PermissionManager = getPermissionManager(this).get() as PermissionManager
        override fun callRepository(): app.data.CallRepository = callSource(this).get() as app.data.CallRepository
        override fun updateRepository(): InquiryRepository = getInquiryRepository(this).get() as InquiryRepository
        override fun noteRepository(): NoteRepository = getNoteRepository(this).get() as NoteRepository
        override fun tagRepository(): TagRepositoryImpl = getTagRepository(this).get() as TagRepositoryImpl
        /**
         * Goes through p directly with id 41, since neither accessor block names that id.
         */
        override fun callContextResolver(): CallContextResolver = p(this, 41).get() as CallContextResolver

        /** A new activity component: the view model entry points Hilt's factories read. */
        fun activityComponent(): ActivityCImpl = ActivityCImpl(this)

        /**
         * In both blocks of static accessors, those that return Provider<Any> give the cached
         * DoubleCheck for an id, so repeated calls share one instance. Those that return a
         * concrete type build or fetch a new object on every call.
         */
        companion object {
            // The array is sized from this constant, so valid ids run from 0 to 65.
            private const val SINGLETON_COUNT = 66

            // A plain array read with no bounds check of its own: an id below 0 or above 65 throws
            // ArrayIndexOutOfBoundsException. It returns the provider and not its value, so
            // creation happens only when the caller calls get().
            private fun p(c: SingletonCImpl, id: Int): Provider<Any> = c.singletonProviders[id]

            // SingletonProvider's spelling

            @JvmStatic fun applicationContextModule(c: SingletonCImpl): ApplicationContextModule = c.applicationContextModule
            // Some ids can be reached under both spellings (1 via appSettings and getAppSettings,
            // 6 via callSource and getCallRepository, 8 via contactSource and
            // getContactRepository). Both return the same DoubleCheck, so their callers share one
            // instance.
            @JvmStatic fun appSettings(c: SingletonCImpl): Provider<Any> = p(c, 1)
            @JvmStatic fun contactNameResolver(c: SingletonCImpl): Provider<Any> = p(c, 4)
            @JvmStatic fun callSource(c: SingletonCImpl): Provider<Any> = p(c, 6)
            @JvmStatic fun seldeTiaDatabase(c: SingletonCImpl): Provider<Any> = p(c, 7)
            @JvmStatic fun contactSource(c: SingletonCImpl): Provider<Any> = p(c, 8)
            @JvmStatic fun eventBus(c: SingletonCImpl): Provider<Any> = p(c, 12)
            @JvmStatic fun autoTagRuleRepository(c: SingletonCImpl): Provider<Any> = p(c, 14)
            @JvmStatic fun scoreRuleStore(c: SingletonCImpl): Provider<Any> = p(c, 15)
            @JvmStatic fun tagManager(c: SingletonCImpl): Provider<Any> = p(c, 16)
            @JvmStatic fun leadScoreCalculator(c: SingletonCImpl): Provider<Any> = p(c, 19)
            @JvmStatic fun configStore(c: SingletonCImpl): Provider<Any> = p(c, 21)
            @JvmStatic fun exportSession(c: SingletonCImpl): Provider<Any> = p(c, 23)
            @JvmStatic fun callStatsRepository(c: SingletonCImpl): Provider<Any> = p(c, 24)
            @JvmStatic fun fileExporter(c: SingletonCImpl): Provider<Any> = p(c, 25)
            @JvmStatic fun syncManager(c: SingletonCImpl): Provider<Any> = p(c, 31)
            @JvmStatic fun apiClient(c: SingletonCImpl): Provider<Any> = p(c, 38)
            @JvmStatic fun tagSource(c: SingletonCImpl): Provider<Any> = p(c, 40)
            @JvmStatic fun reminderScheduler(c: SingletonCImpl): Provider<Any> = p(c, 44)
            @JvmStatic fun notificationChannelManager(c: SingletonCImpl): Provider<Any> = p(c, 45)
            @JvmStatic fun accessTokenProvider(c: SingletonCImpl): Provider<Any> = p(c, 48)
            @JvmStatic fun postCallOverlayController(c: SingletonCImpl): Provider<Any> = p(c, 64)
            @JvmStatic fun callHistoryViewModel(c: SingletonCImpl): Provider<Any> = p(c, 65)
            // Returns exportJsonProvider, whose get() yields the default Json instance.
            @JvmStatic fun exportWorkerFactory(c: SingletonCImpl): Provider<Any> = c.exportJsonProvider

            // Each DAO accessor asks the cached database for its DAO on every call; the component
            // holds only the database itself.
            @JvmStatic fun callDao(c: SingletonCImpl): CallDao = c.database().callDao()
            @JvmStatic fun tagDao(c: SingletonCImpl): TagDao = c.database().tagDao()
            @JvmStatic fun noteDao(c: SingletonCImpl): NoteDao = c.database().noteDao()
            @JvmStatic fun contactMetaDao(c: SingletonCImpl): ContactMetaDao = c.database().contactMetaDao()
            @JvmStatic fun filterPresetDao(c: SingletonCImpl): FilterPresetDao = c.database().filterPresetDao()
            @JvmStatic fun autoTagRuleDao(c: SingletonCImpl): AutoTagRuleDao = c.database().autoTagRuleDao()
            @JvmStatic fun searchHistoryDao(c: SingletonCImpl): SearchHistoryDao = c.database().searchHistoryDao()
            @JvmStatic fun skippedUpdateDao(c: SingletonCImpl): SkippedUpdateDao = c.database().skippedUpdateDao()
            @JvmStatic fun ruleScoreBoostDao(c: SingletonCImpl): RuleScoreBoostDao = c.database().ruleScoreBoostDao()
            @JvmStatic fun pipelineStageDao(c: SingletonCImpl): PipelineStageDao = c.database().pipelineStageDao()
            @JvmStatic fun docFeedbackDao(c: SingletonCImpl): DocFeedbackDao = c.database().docFeedbackDao()

            // Unscoped: each call builds a new ScoreCalculator over the CallDao and the
            // ReminderScheduler cached at id 44.
            @JvmStatic fun scoreCalculator(c: SingletonCImpl): ScoreCalculator = ScoreCalculator(callDao(c), reminderScheduler(c).get() as updates.ReminderScheduler)

            // Builds a new InsightsRepository on each call, over two DAOs and the shared
            // AppSettings. DailySummaryWorker therefore gets its own repository each time one is
            // created.
            @JvmStatic fun insightsRepository(c: SingletonCImpl): InsightsRepository =
                InsightsRepository(callDao(c), contactMetaDao(c), p(c, 1).get() as AppSettings)

            // Built anew on every call, including a fresh AutoSaveCaller. Its other inputs are
            // cached singletons: ClockProvider 2, name resolver 4, rule use case 13, lead score
            // calculator 19, progress bus 9, settings 1, raw contact resolver 11 and contact group
            // manager 10.
            @JvmStatic fun importCallLogUseCase(c: SingletonCImpl): ImportCallLogUseCase = ImportCallLogUseCase(
                c.context(),
                p(c, 2).get() as ClockProvider,
                callDao(c),
                contactMetaDao(c),
                tagDao(c),
                p(c, 4).get() as app.contacts.ContactNameResolver,
                p(c, 13).get() as app.call.score.ApplyRuleUseCase,
                p(c, 19).get() as app.call.score.LeadScoreCalculator,
                p(c, 9).get() as app.call.score.SyncProgressBus,
                app.contacts.AutoSaveCaller(
                    p(c, 1).get() as AppSettings,
                    contactMetaDao(c),
                    p(c, 11).get() as RawContactResolver,
                    p(c, 10).get() as app.contacts.ContactGroupManager,
                ),
            )

            // SingletonSwitchingProvider's spelling

            @JvmStatic fun getApplicationContextSource(c: SingletonCImpl): ApplicationContextModule = c.applicationContextModule
            // These read the same array as the first spelling. Where an id appears in both blocks
            // they return the identical provider, so mixing spellings never creates a second
            // instance.
            @JvmStatic fun getAppSettings(c: SingletonCImpl): Provider<Any> = p(c, 1)
            @JvmStatic fun getCallRepository(c: SingletonCImpl): Provider<Any> = p(c, 6)
            @JvmStatic fun getContactRepository(c: SingletonCImpl): Provider<Any> = p(c, 8)
            @JvmStatic fun getSyncProgressBus(c: SingletonCImpl): Provider<Any> = p(c, 9)
            @JvmStatic fun getSystemContactsRepository(c: SingletonCImpl): Provider<Any> = p(c, 10)
            @JvmStatic fun getRawContactResolver(c: SingletonCImpl): Provider<Any> = p(c, 11)
            @JvmStatic fun getEventBus(c: SingletonCImpl): Provider<Any> = p(c, 12)
            @JvmStatic fun getApplyRuleUseCase(c: SingletonCImpl): Provider<Any> = p(c, 13)
            @JvmStatic fun getAutoTagRuleRepository(c: SingletonCImpl): Provider<Any> = p(c, 14)
            @JvmStatic fun getNoteRepository(c: SingletonCImpl): Provider<Any> = p(c, 17)
            @JvmStatic fun getLeadScoreCalculator(c: SingletonCImpl): Provider<Any> = p(c, 19)
            @JvmStatic fun getConfigStore(c: SingletonCImpl): Provider<Any> = p(c, 21)
            @JvmStatic fun getBackupRestorer(c: SingletonCImpl): Provider<Any> = p(c, 22)
            @JvmStatic fun getExportSession(c: SingletonCImpl): Provider<Any> = p(c, 23)
            @JvmStatic fun getContactImporter(c: SingletonCImpl): Provider<Any> = p(c, 35)
            @JvmStatic fun getSessionStore(c: SingletonCImpl): Provider<Any> = p(c, 36)
            @JvmStatic fun getPipelineManager(c: SingletonCImpl): Provider<Any> = p(c, 39)
            @JvmStatic fun getTagRepository(c: SingletonCImpl): Provider<Any> = p(c, 40)
            @JvmStatic fun getSyncScheduler(c: SingletonCImpl): Provider<Any> = p(c, 42)
            @JvmStatic fun getInquiryRepository(c: SingletonCImpl): Provider<Any> = p(c, 43)
            @JvmStatic fun getPermissionManager(c: SingletonCImpl): Provider<Any> = p(c, 46)
            @JvmStatic fun getAuthRepository(c: SingletonCImpl): Provider<Any> = p(c, 47)
            @JvmStatic fun getAccessTokenProvider(c: SingletonCImpl): Provider<Any> = p(c, 48)
            @JvmStatic fun getAppLockState(c: SingletonCImpl): Provider<Any> = p(c, 49)
            @JvmStatic fun getDriveRepository(c: SingletonCImpl): Provider<Any> = p(c, 50)
            @JvmStatic fun getArticleRepository(c: SingletonCImpl): Provider<Any> = p(c, 52)
            @JvmStatic fun getTranscriptExporter(c: SingletonCImpl): Provider<Any> = p(c, 53)
            @JvmStatic fun getSheetExporter(c: SingletonCImpl): Provider<Any> = p(c, 54)
            @JvmStatic fun getArchiveExporter(c: SingletonCImpl): Provider<Any> = p(c, 55)
            @JvmStatic fun getReportExporter(c: SingletonCImpl): Provider<Any> = p(c, 56)
            @JvmStatic fun getCallSorter(c: SingletonCImpl): Provider<Any> = p(c, 57)
            @JvmStatic fun getPipelineStageRepository(c: SingletonCImpl): Provider<Any> = p(c, 58)
            @JvmStatic fun getResetAllUseCase(c: SingletonCImpl): Provider<Any> = p(c, 59)
            @JvmStatic fun getApiKeyStore(c: SingletonCImpl): Provider<Any> = p(c, 60)
            @JvmStatic fun getAiModelLoader(c: SingletonCImpl): Provider<Any> = p(c, 62)
            // Returns the undecorated settings provider, so each get() yields a new
            // SettingsRepositoryImpl.
            @JvmStatic fun getSettingsRepository(c: SingletonCImpl): Provider<Any> = c.settingsRepositoryProvider
            // Returns the DoubleCheck-wrapped message template provider, so every get() yields the
            // same MessageTemplateRepositoryImpl.
            @JvmStatic fun getDashboardRepository(c: SingletonCImpl): Provider<Any> = c.messageTemplateRepositoryProvider

            // These delegate to the first spelling, so they build fresh objects on each call
            // exactly as those do.
            @JvmStatic fun getCallDao(c: SingletonCImpl): CallDao = callDao(c)
            @JvmStatic fun getContactMetaDao(c: SingletonCImpl): ContactMetaDao = contactMetaDao(c)
            @JvmStatic fun getNoteDao(c: SingletonCImpl): NoteDao = noteDao(c)
            @JvmStatic fun getSearchHistoryDao(c: SingletonCImpl): SearchHistoryDao = searchHistoryDao(c)
            @JvmStatic fun getDocFeedbackDao(c: SingletonCImpl): DocFeedbackDao = docFeedbackDao(c)
            @JvmStatic fun getScoreCalculator(c: SingletonCImpl): ScoreCalculator = scoreCalculator(c)
            @JvmStatic fun getInsightsRepository(c: SingletonCImpl): InsightsRepository = insightsRepository(c)
            @JvmStatic fun getImportCallLogUseCase(c: SingletonCImpl): ImportCallLogUseCase = importCallLogUseCase(c)
            // Reads the ClockProvider cached at id 2; getCallStateFilter passes it on.
            @JvmStatic fun getCallLogSource(c: SingletonCImpl): ClockProvider = p(c, 2).get() as ClockProvider
            /** The weekly digest's computation (SingletonSwitchingProvider 28 asks for it under this name). */
            @JvmStatic fun getAnthropicClient(c: SingletonCImpl): Delayer = Delayer(callDao(c), contactMetaDao(c), tagDao(c))
            // Builds a new ContactSyncer on each call, from the contact meta DAO, the cached
            // RawContactResolver (11), the ClockProvider (2) and the EventBus (12).
            @JvmStatic fun getCallStateFilter(c: SingletonCImpl): ContactSyncer = ContactSyncer(
                contactMetaDao(c),
                p(c, 11).get() as RawContactResolver,
                getCallLogSource(c),
                p(c, 12).get() as EventBus,
            )
        }
    }

    /**
     * The activity component: hands Hilt's view model factories (`hiltViewModel()`, the activity's
     * default factory) the `@HiltViewModel` keys and the builder of [ActivityRetainedCImpl].
     */
    class ActivityCImpl internal constructor(
        val singletonImpl: SingletonCImpl,
    ) : GeneratedComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {

        /**
         * Hilt's factory uses the view model component only for classes listed in this map; other
         * classes go to the factory it wraps.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = ActivityRetainedCImpl.viewModelKeys()

        /**
         * A new builder on each call, so one view model's SavedStateHandle never reaches another
         * view model's component.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(singletonImpl)

        /**
         * Bundles the same keys with yet another fresh builder into Hilt's internal factory
         * factory.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(),
                ViewModelCBuilder(singletonImpl),
            )
    }

    /** Builds one [ActivityRetainedCImpl] per view model, with that view model's SavedStateHandle. */
    class ViewModelCBuilder internal constructor(
        private val singletonImpl: SingletonCImpl,
    ) : ViewModelComponentBuilder {
        /**
         * Both fields start null and are filled by the setters for each view model; build()
         * refuses to proceed while either one is still null.
         */
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        /**
         * Preconditions.checkNotNull throws NullPointerException on null. Returning this lets the
         * two setters be chained before build().
         */
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
            savedStateHandle = Preconditions.checkNotNull(handle)
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
            return this
        }

        /**
         * A missing lifecycle or a missing handle throws IllegalStateException with the message
         * shown. On success it returns a new ActivityRetainedCImpl over the shared singleton
         * component and this view model's handle.
         */
        override fun build(): ViewModelComponent {
            checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" }
            return ActivityRetainedCImpl(singletonImpl, checkNotNull(savedStateHandle) { "SavedStateHandle must be set" })
        }
    }

    companion object {
        /**
         * SeldeTiaApp's component manager calls this; the outer class's private constructor means
         * the Builder is the only way to get a component.
         */
        @JvmStatic fun builder(): Builder = Builder()
    }
}
