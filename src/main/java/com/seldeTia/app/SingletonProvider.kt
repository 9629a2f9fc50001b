/*
 * Builds the app's long-lived services on request: get() switches on the fixed providerId and maps
 * each id to one constructor call, covering a Room database and its DAOs, repositories, exporters,
 * schedulers and settings stores. Dependencies are not passed in. Each branch fetches them from
 * singletonComponent's accessors at call time, so building one object can lead to others being
 * built through those accessors. Branches that need a Context get the application Context from
 * Hilt's ApplicationContextModule on every call. A few ids return a SingletonFactory tied to this
 * provider instead of a finished service, and ids outside 0 to 65 fail with an AssertionError.
 */
package com.seldeTia.app

import android.content.Context
import androidx.room.Room
import api.ApiClient
import api.AppLockState
import app.backup2.AccessTokenProvider
import app.backup2.BackupRestorer
import app.backup2.DriveRepository
import app.backup2.FileExporter
import app.export.ChannelFactory
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.ai.AiModelLoader
import com.seldeTia.app.data.export.ExportSession
import com.seldeTia.app.data.local.SeldeTiaDatabase
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.repository.CallRepositoryImpl
import app.contacts.ApplicationContextHolder
import app.contacts.CallContextResolver
import app.contacts.CallerInfoLookup
import app.contacts.ClockProvider
import app.contacts.ContactNameResolver
import app.contacts.ContactGroupManager as ContactRepository
import app.contacts.ContextHolder
import app.contacts.RawContactResolver
import app.content.ArticleRepository
import app.content.ContactImporter
import app.content.PermissionManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import database.DatabaseCallback
import javax.inject.Provider
import domain.CallSource
import domain.ContactSource
import domain.TagSource
import app.snackbar.EventBus
import app.state.SeldeTiaAppGuard
import app.call.state.CallHistoryViewModel
import app.settings.ApiKeyStore
import migrations.CallNestMigrations
import app.popup.PostCallOverlayController
import pipeline.PipelineManager
import reminders.ReminderStore
import app.export2.ArchiveExporter
import app.export2.CallStatsRepository
import app.export2.ReportExporter
import app.export2.SheetExporter
import app.export2.StatsCalculator
import app.call.tags.ApiRepository
import app.call.tags.AutoTagRuleRepository
import app.call.tags.CallRepository
import app.call.tags.ContactMetaRepository
import app.call.tags.NoteRepository
import app.call.tags.PipelineStageRepository
import app.call.tags.PreferencesRepository
import app.call.tags.SkippedUpdateManager
import app.call.tags.TagRepositoryImpl as TagRepository
import app.schedule.SyncScheduler
import app.call.score.ApplyRuleUseCase
import app.call.score.CallSorter
import app.call.score.InsightsRepository
import app.call.score.LeadScoreCalculator
import app.call.score.ResetAllUseCase
import app.call.score.ScoreCalculator
import app.call.score.ScoreRuleStore
import app.call.score.SyncProgressBus
import app.call.score.TagManager
import settings.AppSettings
import settings.ConfigStore
import suggestions.AiSuggestionService
import updates.BackupManager
import updates.NotificationChannelManager
import updates.ReminderScheduler
import updates.SyncManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.Json as ExportWorkerFactory

/**
 * Switching provider of the singleton component: creates the binding selected by [providerId].
 */
class SingletonProvider(
    val singletonComponent: SingletonCImpl,
    val providerId: Int
) : Provider<Any> {

    /**
     * Each call runs the selected branch again and constructs a new object. Nothing in this method
     * stores the result, so any reuse of one instance has to come from whoever holds this
     * provider. The return type is Any, so callers cast the result. A providerId with no branch,
     * for example 66, throws AssertionError(66) rather than returning null.
     */
    override fun get(): Any {
        // Ids 0 to 65 are all handled. The numbering of these branches is the only link between an
        // id and the type it yields, so renumbering a branch changes what every holder of that id
        // receives.
        return when (providerId) {
            // Ids 0, 20, 26, 27, 28, 29, 30 and 34 return a SingletonFactory holding this provider
            // and a second index, numbered 0 to 7 in id order. That index is its own sequence, so
            // providerId 20 maps to index 1, not 20.
            0 -> SingletonFactory(this, 0)
            1 -> {
                // The application Context comes from the component's ApplicationContextModule
                // rather than from a constructor parameter. Every branch that needs a Context
                // repeats this lookup instead of sharing one value.
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                AppSettings(ctx)
            }
            2 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                ClockProvider(ctx)
            }
            3 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                CallerInfoLookup(ctx)
            }
            4 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                ContactNameResolver(ctx)
            }
            5 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                ApplicationContextHolder(ctx)
            }
            6 -> {
                // DAO accessors hand back the DAO itself, with no get() or cast. Provider-backed
                // accessors, as in branches 10 and 13, need both.
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                CallRepository(callDao)
            }
            7 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                // Branch 7 opens the Room database file named seldeTia.db, with the migration
                // array spread as varargs. An upgrade from an on-disk version that
                // CallNestMigrations.MIGRATIONS does not cover makes Room fail when it opens the
                // database.
                val builder = Room.databaseBuilder(ctx, SeldeTiaDatabase::class.java, "seldeTia.db")
                    .addMigrations(*CallNestMigrations.MIGRATIONS)
                // Room's builder methods change and return the same builder, so ignoring the
                // return value still applies the setting. On a schema downgrade, Room drops and
                // recreates the tables, losing stored rows. Upgrades still need a migration.
                builder.fallbackToDestructiveMigrationOnDowngrade()
                // The callback is a builder setting, so it must be added before build().
                // DatabaseCallback receives the application Context.
                builder.addCallback(DatabaseCallback(ctx))
                // build() returns the database object without opening the file. Room opens it on
                // first access, which is when migrations and the callback run.
                val built = builder.build()
                // ChannelFactory is handed this exact instance before it is returned, so it and
                // the caller of this branch share one database object.
                ChannelFactory.registerDatabase(built)
                built
            }
            8 -> {
                val contactMetaDao: ContactMetaDao = SingletonCImpl.contactMetaDao(singletonComponent)
                ContactMetaRepository(contactMetaDao)
            }
            // Branches with no dependencies, such as this one and 12, 15, 36, 38, 49, 52, 57 and
            // 62, call a no-argument constructor and never touch the component.
            9 -> SyncProgressBus()
            10 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                // Provider-backed accessors return a Provider, so the value is fetched with get()
                // and then cast. The cast is checked only at run time, so a binding of the wrong
                // type shows up here as a ClassCastException, not as a compile error.
                val settings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                ContactRepository(ctx, settings)
            }
            11 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                RawContactResolver(ctx)
            }
            12 -> EventBus()
            13 -> {
                // ApplyRuleUseCase collects four provider-backed collaborators and two DAOs. Its
                // constructor takes them by position, so the order must stay: rule repository,
                // score rule store, tag manager, tag DAO, call DAO, contact source.
                val autoTagRuleRepository = SingletonCImpl.autoTagRuleRepository(singletonComponent).get() as AutoTagRuleRepository
                val scoreRuleStore = SingletonCImpl.scoreRuleStore(singletonComponent).get() as ScoreRuleStore
                val tagManager = SingletonCImpl.tagManager(singletonComponent).get() as TagManager
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                val contactSource = SingletonCImpl.contactSource(singletonComponent).get() as ContactSource
                ApplyRuleUseCase(autoTagRuleRepository, scoreRuleStore, tagManager, tagDao, callDao, contactSource)
            }
            14 -> {
                val autoTagRuleDao: AutoTagRuleDao = SingletonCImpl.autoTagRuleDao(singletonComponent)
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val ruleScoreBoostDao: RuleScoreBoostDao = SingletonCImpl.ruleScoreBoostDao(singletonComponent)
                // AutoTagRuleRepository reaches tags and score boosts through DAOs only, not
                // through TagManager or any provider-backed service.
                AutoTagRuleRepository(autoTagRuleDao, tagDao, ruleScoreBoostDao)
            }
            15 -> ScoreRuleStore()
            16 -> {
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                val ruleScoreBoostDao: RuleScoreBoostDao = SingletonCImpl.ruleScoreBoostDao(singletonComponent)
                // ScoreCalculator is taken without get() or cast, like the DAOs, so its accessor
                // returns the instance itself.
                val scoreCalculator: ScoreCalculator = SingletonCImpl.scoreCalculator(singletonComponent)
                TagManager(tagDao, callDao, ruleScoreBoostDao, scoreCalculator)
            }
            17 -> {
                val noteDao: NoteDao = SingletonCImpl.noteDao(singletonComponent)
                NoteRepository(noteDao)
            }
            18 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val settings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                ReminderStore(ctx, settings)
            }
            19 -> {
                val settings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                val ruleScoreBoostDao: RuleScoreBoostDao = SingletonCImpl.ruleScoreBoostDao(singletonComponent)
                // LeadScoreCalculator pairs AppSettings with the RuleScoreBoostDao accessor that
                // TagManager in branch 16 and AutoTagRuleRepository in branch 14 also use.
                LeadScoreCalculator(settings, ruleScoreBoostDao)
            }
            20 -> SingletonFactory(this, 1)
            21 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                ConfigStore(ctx)
            }
            22 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val database = SingletonCImpl.seldeTiaDatabase(singletonComponent).get() as SeldeTiaDatabase
                val exportSession = SingletonCImpl.exportSession(singletonComponent).get() as ExportSession
                val fileExporter = SingletonCImpl.fileExporter(singletonComponent).get() as FileExporter
                val callStatsRepository = SingletonCImpl.callStatsRepository(singletonComponent).get() as CallStatsRepository
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val noteDao: NoteDao = SingletonCImpl.noteDao(singletonComponent)
                val contactMetaDao: ContactMetaDao = SingletonCImpl.contactMetaDao(singletonComponent)
                val filterPresetDao: FilterPresetDao = SingletonCImpl.filterPresetDao(singletonComponent)
                val autoTagRuleDao: AutoTagRuleDao = SingletonCImpl.autoTagRuleDao(singletonComponent)
                // BackupRestorer takes Context, the database object, ExportSession, FileExporter
                // and CallStatsRepository, then the same six DAO accessors that branch 23 passes
                // to ExportSession. All eleven arguments are positional, so their order must match
                // the constructor.
                BackupRestorer(ctx, database, exportSession, fileExporter, callStatsRepository, callDao, tagDao, noteDao, contactMetaDao, filterPresetDao, autoTagRuleDao)
            }
            23 -> {
                val callStatsRepository = SingletonCImpl.callStatsRepository(singletonComponent).get() as CallStatsRepository
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val noteDao: NoteDao = SingletonCImpl.noteDao(singletonComponent)
                val contactMetaDao: ContactMetaDao = SingletonCImpl.contactMetaDao(singletonComponent)
                val filterPresetDao: FilterPresetDao = SingletonCImpl.filterPresetDao(singletonComponent)
                val autoTagRuleDao: AutoTagRuleDao = SingletonCImpl.autoTagRuleDao(singletonComponent)
                // ExportSession receives CallStatsRepository plus six DAOs. CallStatsRepository in
                // branch 24 itself reads four of those DAOs, so export and statistics draw on
                // overlapping data access.
                ExportSession(callStatsRepository, callDao, tagDao, noteDao, contactMetaDao, filterPresetDao, autoTagRuleDao)
            }
            24 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val noteDao: NoteDao = SingletonCImpl.noteDao(singletonComponent)
                val contactMetaDao: ContactMetaDao = SingletonCImpl.contactMetaDao(singletonComponent)
                // CallStatsRepository is a shared input for ExportSession, BackupRestorer,
                // StatsCalculator and the exporters in branches 54 to 56. A change to how it is
                // built here reaches all of them.
                CallStatsRepository(ctx, callDao, tagDao, noteDao, contactMetaDao)
            }
            25 -> {
                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                FileExporter()
            }
            26 -> SingletonFactory(this, 2)
            27 -> SingletonFactory(this, 3)
            28 -> SingletonFactory(this, 4)
            29 -> SingletonFactory(this, 5)
            30 -> SingletonFactory(this, 6)
            31 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val exportWorkerFactory = SingletonCImpl.exportWorkerFactory(singletonComponent).get() as ExportWorkerFactory
                val appSettings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                val skippedUpdateDao: SkippedUpdateDao = SingletonCImpl.skippedUpdateDao(singletonComponent)
                // SyncManager needs Context, the value from the exportWorkerFactory accessor,
                // AppSettings and the skipped-update DAO, passed in that order.
                SyncManager(ctx, exportWorkerFactory, appSettings, skippedUpdateDao)
            }
            // Decoding with this Json skips keys that have no matching property instead of
            // throwing a SerializationException. Every other option keeps the library default.
            32 -> Json { ignoreUnknownKeys = true }
            33 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                BackupManager(ctx)
            }
            34 -> SingletonFactory(this, 7)
            35 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val settings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                ContactImporter(ctx, settings)
            }
            36 -> SeldeTiaAppGuard()
            37 -> {
                // AiSuggestionService and ApiRepository in branch 47 both take ApiClient through
                // the same accessor. ApiClient's own branch, 38, has a no-argument constructor.
                val apiClient = SingletonCImpl.apiClient(singletonComponent).get() as ApiClient
                AiSuggestionService(apiClient)
            }
            38 -> ApiClient()
            39 -> {
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                val contactMetaDao: ContactMetaDao = SingletonCImpl.contactMetaDao(singletonComponent)
                val pipelineStageDao: PipelineStageDao = SingletonCImpl.pipelineStageDao(singletonComponent)
                val appSettings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                // PipelineManager and PipelineStageRepository in branch 58 both read
                // PipelineStageDao. The manager also takes the call and contact-meta DAOs and
                // AppSettings.
                PipelineManager(callDao, contactMetaDao, pipelineStageDao, appSettings)
            }
            40 -> {
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                // Built from the tag and call DAOs alone, with no settings or Context.
                TagRepository(tagDao, callDao)
            }
            41 -> {
                val callSource = SingletonCImpl.callSource(singletonComponent).get() as CallSource
                val contactSource = SingletonCImpl.contactSource(singletonComponent).get() as ContactSource
                val contactNameResolver = SingletonCImpl.contactNameResolver(singletonComponent).get() as ContactNameResolver
                val tagSource = SingletonCImpl.tagSource(singletonComponent).get() as TagSource
                // The four inputs are cast to source types from the domain package. The concrete
                // classes behind CallSource, ContactSource and TagSource are chosen by the
                // accessors, not by this branch.
                CallContextResolver(callSource, contactSource, contactNameResolver, tagSource)
            }
            42 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val appSettings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                SyncScheduler(ctx, appSettings)
            }
            43 -> {
                val syncManager = SingletonCImpl.syncManager(singletonComponent).get() as SyncManager
                val reminderScheduler = SingletonCImpl.reminderScheduler(singletonComponent).get() as ReminderScheduler
                val notificationChannelManager = SingletonCImpl.notificationChannelManager(singletonComponent).get() as NotificationChannelManager
                val skippedUpdateDao: SkippedUpdateDao = SingletonCImpl.skippedUpdateDao(singletonComponent)
                // SkippedUpdateManager combines three provider-backed services with the
                // skipped-update DAO, which SyncManager in branch 31 and ResetAllUseCase in branch
                // 59 also receive.
                SkippedUpdateManager(syncManager, reminderScheduler, notificationChannelManager, skippedUpdateDao)
            }
            44 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                ReminderScheduler(ctx)
            }
            45 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                NotificationChannelManager(ctx)
            }
            46 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                PermissionManager(ctx)
            }
            47 -> {
                val apiClient = SingletonCImpl.apiClient(singletonComponent).get() as ApiClient
                ApiRepository(apiClient)
            }
            48 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val configStore = SingletonCImpl.configStore(singletonComponent).get() as ConfigStore
                // AccessTokenProvider depends on ConfigStore. DriveRepository in branch 50 takes
                // only AccessTokenProvider, so it reaches ConfigStore solely through that object.
                AccessTokenProvider(ctx, configStore)
            }
            49 -> AppLockState()
            50 -> {
                val accessTokenProvider = SingletonCImpl.accessTokenProvider(singletonComponent).get() as AccessTokenProvider
                DriveRepository(accessTokenProvider)
            }
            51 -> {
                val appSettings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                val configStore = SingletonCImpl.configStore(singletonComponent).get() as ConfigStore
                // PreferencesRepository is the only branch that receives both AppSettings and
                // ConfigStore.
                PreferencesRepository(appSettings, configStore)
            }
            52 -> ArticleRepository()
            53 -> {
                val callStatsRepository = SingletonCImpl.callStatsRepository(singletonComponent).get() as CallStatsRepository
                StatsCalculator(callStatsRepository)
            }
            54 -> {
                val callStatsRepository = SingletonCImpl.callStatsRepository(singletonComponent).get() as CallStatsRepository
                val insightsRepository: InsightsRepository = SingletonCImpl.insightsRepository(singletonComponent)
                // InsightsRepository is taken from its accessor without get() or cast.
                // SheetExporter and ArchiveExporter in branch 55 receive the same arguments in the
                // same order.
                SheetExporter(callStatsRepository, insightsRepository)
            }
            55 -> {
                val callStatsRepository = SingletonCImpl.callStatsRepository(singletonComponent).get() as CallStatsRepository
                val insightsRepository: InsightsRepository = SingletonCImpl.insightsRepository(singletonComponent)
                ArchiveExporter(callStatsRepository, insightsRepository)
            }
            56 -> {
                val callStatsRepository = SingletonCImpl.callStatsRepository(singletonComponent).get() as CallStatsRepository
                ReportExporter(callStatsRepository)
            }
            57 -> CallSorter()
            58 -> {
                val pipelineStageDao: PipelineStageDao = SingletonCImpl.pipelineStageDao(singletonComponent)
                PipelineStageRepository(pipelineStageDao)
            }
            59 -> {
                val database = SingletonCImpl.seldeTiaDatabase(singletonComponent).get() as SeldeTiaDatabase
                val noteDao: NoteDao = SingletonCImpl.noteDao(singletonComponent)
                val searchHistoryDao: SearchHistoryDao = SingletonCImpl.searchHistoryDao(singletonComponent)
                val skippedUpdateDao: SkippedUpdateDao = SingletonCImpl.skippedUpdateDao(singletonComponent)
                val appSettings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                // ResetAllUseCase and BackupRestorer in branch 22 are the only branches that
                // receive the SeldeTiaDatabase object itself. Here it is joined by three DAOs and
                // AppSettings.
                ResetAllUseCase(database, noteDao, searchHistoryDao, skippedUpdateDao, appSettings)
            }
            60 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                ApiKeyStore(ctx)
            }
            61 -> {
                val settings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                // CallRepositoryImpl from the data.repository package is built from AppSettings
                // alone, unlike CallRepository in branch 6, which takes CallDao.
                CallRepositoryImpl(settings)
            }
            62 -> AiModelLoader()
            63 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                ContextHolder(ctx)
            }
            64 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val eventBus = SingletonCImpl.eventBus(singletonComponent).get() as EventBus
                // PostCallOverlayController gets the EventBus through its provider accessor.
                // EventBus's own branch, 12, takes no arguments.
                PostCallOverlayController(ctx, eventBus)
            }
            65 -> {
                val ctx: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonComponent))
                val contactMetaDao: ContactMetaDao = SingletonCImpl.contactMetaDao(singletonComponent)
                val pipelineStageDao: PipelineStageDao = SingletonCImpl.pipelineStageDao(singletonComponent)
                val tagDao: TagDao = SingletonCImpl.tagDao(singletonComponent)
                val callDao: CallDao = SingletonCImpl.callDao(singletonComponent)
                val leadScoreCalculator = SingletonCImpl.leadScoreCalculator(singletonComponent).get() as LeadScoreCalculator
                val appSettings = SingletonCImpl.appSettings(singletonComponent).get() as AppSettings
                // CallHistoryViewModel is built from seven positional arguments: Context, four
                // DAOs, the LeadScoreCalculator from its provider, and AppSettings. Any reordering
                // of its constructor must be mirrored in this call.
                CallHistoryViewModel(ctx, contactMetaDao, pipelineStageDao, tagDao, callDao, leadScoreCalculator, appSettings)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
