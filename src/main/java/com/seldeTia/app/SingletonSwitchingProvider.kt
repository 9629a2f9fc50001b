/*
 * Builds one object per get() call, choosing it by the switchId fixed at construction and wiring
 * each constructor argument from the singleton component or from the activity-retained component.
 * Most branches pass lookups straight into a constructor. The branches for ids 4 and 11 also
 * assemble combined flows and assign the result to the view model's uiState within its own
 * viewModelScope. Every branch calls a constructor, so each get() returns a new object. An id
 * outside 0 to 28 fails with an AssertionError.
 */
package com.seldeTia.app

import app.call.tags.AutoTagRuleRepository
import app.call.tags.CallRepository as CallRepositoryImpl
import app.call.tags.ContactMetaRepository as ContactRepositoryImpl
import app.call.tags.observeContacts
import app.call.tags.CallListFlow as MappedFlow
import app.call.tags.PairCombiner
import app.call.tags.PipelineStageRepository
import app.call.tags.SettingsMappedFlow
import app.call.tags.SettingsRepositoryImpl
import app.call.tags.combinedSettings
import dagger.internal.InstanceFactory.create as ValueHolder
import app.settings.ApiKeyStore
import app.contacts.RawContactResolver
import app.contacts.ContactGroupManager as SystemContactsRepository
import app.schedule.SyncScheduler
import app.call.tags.ApiRepository as AuthRepository
import app.call.tags.CallRepository
import app.call.tags.ContactMetaRepository as ContactRepository
import com.seldeTia.app.domain.repository.MessageTemplateRepository as DashboardRepository
import app.data.InquiryRepository
import app.call.tags.NoteRepository
import app.data.SettingsRepository
import app.call.tags.TagRepositoryImpl as TagRepository
import app.call.score.ApplyRuleUseCase
import app.backup2.BackupRestoreAction
import app.call.score.CallSorter
import app.backup2.DriveSyncUseCase
import app.call.score.InquiryUseCase
import app.call.score.LeadScoreCalculator
import app.call.score.ResetAllUseCase
import app.call.score.SyncProgressBus
import app.ui.screens.AuthViewModel
import app.autotag.AutoTagRuleEditViewModel
import app.autotag.AutoTagRulesViewModel
import app.backup.BackupViewModel
import app.bookmarks.BookmarksStateLoader
import app.bookmarks.BookmarksUiState
import app.bookmarks.BookmarksViewModel
import app.actions.CallDetailViewModel
import app.calls.CallActionsViewModel
import app.calls.CallsViewModel
import app.call.tags.CallFlows
import app.csvimport.CsvImportViewModel
import digest.DigestViewModel
import app.feedback.DocFeedbackViewModel
import androidx.lifecycle.viewModelScope
import app.export.ExportViewModel
import app.export.QuickExportViewModel
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.ai.AiModelLoader
import com.seldeTia.app.data.export.ExportSession
import com.seldeTia.app.domain.model.FilterState
import com.google.android.gms.internal.measurement.CallStateTracker
import com.google.firebase.messaging.ContactSyncer
import app.followup.BookmarkSourceData as FollowUpRange
import app.followup.BookmarkSections as FollowUpUiState
import app.followup.FollowUpViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.followup.FollowUpRepository
import app.ui.inquiries.InquiriesViewModel
import contacts.MyContactsViewModel
import app.call.tags.Flows
import kotlinx.coroutines.flow.combine as PairCombinedFlow
import app.call.tags.SharingStarts
import j3.OnboardingViewModel
import app.state.SeldeTiaAppGuard as SessionStore
import app.ui.pipeline.TagDeleteAction
import search.SearchViewModel
import app.backup2.AccessTokenProvider
import app.backup2.BackupRestorer
import app.backup2.DriveRepository
import app.settings2.FormStateViewModel
import app.settings2.LeadScoreSettingsViewModel
import app.settings2.SettingsFlowViewModel
import app.settings2.SettingsViewModel
import app.settings2.SyncSettingsViewModel
import pipeline.PipelineManager
import app.snackbar.EventBus
import app.ui.stats.StatsViewModel
import app.export2.ArchiveExporter
import app.export2.ReportExporter
import app.export2.SheetExporter
import app.export2.StatsCalculator as TranscriptExporter
import app.tags.TagViewModel
import app.ui.screens.TagPickerState
import app.settings2.InquiryStatusViewModel
import javax.inject.Provider
import app.content.ArticleRepository
import app.content.ContactImporter
import app.content.PermissionManager
import settings.AppSettings
import settings.ConfigStore

/**
 * The three constructor values are read on every get(): component supplies most dependencies,
 * retainedImpl supplies savedStateHandle and a second route to singleton lookups through
 * retainedImpl.singletonImpl, and switchId selects the branch.
 */
class SingletonSwitchingProvider(
    val component: DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl,
    val retainedImpl: ActivityRetainedCImpl,
    val switchId: Int
) : Provider<Any> {

    /**
     * The casts after each lookup target non-generic classes, so a provider that returns an
     * unexpected type fails with ClassCastException at that cast, not later inside the view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Ids are matched exactly against 0 to 28; the else branch throws AssertionError carrying
        // the unmatched id, so a Provider built with any other id fails on its first get().
        return when (switchId) {
            // The auth view model receives its repository, the session store and app settings,
            // each looked up through component.
            0 -> AuthViewModel(
                SingletonCImpl.getAuthRepository(component).get() as AuthRepository,
                SingletonCImpl.getSessionStore(component).get() as SessionStore,
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
            )
            // Only settings and the system contacts lookup are needed here, both resolved through
            // component.
            1 -> FormStateViewModel(
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                SingletonCImpl.getSystemContactsRepository(component).get() as SystemContactsRepository,
            )
            // The rule repository and the apply-rule use case come from separate lookups, so the
            // list view model can read rules and apply them.
            2 -> AutoTagRulesViewModel(
                SingletonCImpl.getAutoTagRuleRepository(component).get() as AutoTagRuleRepository,
                SingletonCImpl.getApplyRuleUseCase(component).get() as ApplyRuleUseCase,
            )
            // BackupRestoreAction is built twice over the restorer from
            // retainedImpl.singletonImpl, differing only in the second argument, 0 or 1.
            // DriveSyncUseCase is assembled inline from a context, restorer, token provider and
            // drive repository, all taken through retainedImpl.singletonImpl, while the remaining
            // arguments come from component.
            3 -> BackupViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextSource(component)),
                SingletonCImpl.getConfigStore(component).get() as ConfigStore,
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                BackupRestoreAction(SingletonCImpl.getBackupRestorer(retainedImpl.singletonImpl).get() as BackupRestorer, 0),
                BackupRestoreAction(SingletonCImpl.getBackupRestorer(retainedImpl.singletonImpl).get() as BackupRestorer, 1),
                SingletonCImpl.getAccessTokenProvider(component).get() as AccessTokenProvider,
                DriveSyncUseCase(
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextSource(retainedImpl.singletonImpl)),
                    SingletonCImpl.getBackupRestorer(retainedImpl.singletonImpl).get() as BackupRestorer,
                    SingletonCImpl.getAccessTokenProvider(retainedImpl.singletonImpl).get() as AccessTokenProvider,
                    SingletonCImpl.getDriveRepository(retainedImpl.singletonImpl).get() as DriveRepository,
                ),
                SingletonCImpl.getBackupRestorer(component).get() as BackupRestorer,
            )
            4 -> {
                // Creates the view model, then starts its combined state flow in the view model scope.
                val callRepo = SingletonCImpl.getCallRepository(component).get() as CallRepository
                val contactRepo = SingletonCImpl.getContactRepository(component).get() as ContactRepository
                val settingsRepo = SingletonCImpl.getSettingsRepository(component).get() as SettingsRepository
                val viewModel = BookmarksViewModel()
                // Starts as null and is passed to the loader as the fourth flow, named error in
                // the lambda below.
                val selected = Flows.mutableStateFlow(null)
                // Only bookmarked calls pass this filter, which keeps the screen limited to
                // bookmarks.
                val state = FilterState(bookmarkedOnly = true)
                // CallRepository and CallRepositoryImpl name the same imported class, so this cast
                // cannot fail once the earlier cast did not.
                val calls = (callRepo as CallRepositoryImpl).observeFiltered(state)
                val contacts = (contactRepo as ContactRepositoryImpl).observeContacts()
                // Unlike the two casts above, SettingsRepositoryImpl is a different class from the
                // SettingsRepository used earlier, so this cast throws ClassCastException if the
                // provider returns another implementation.
                val settingsFlow = (settingsRepo as SettingsRepositoryImpl).store.combinedSettings
                // The lambda creates a new BookmarksStateLoader on each run and passes it the
                // latest calls, contacts, mapped settings and selected value in that order.
                val combined = Flows.combine(calls, contacts, SettingsMappedFlow(settingsFlow, 0), selected) { bookmarked, overrides, pinned, error ->
                    BookmarksStateLoader().loadUiState(bookmarked, overrides, pinned, error)
                }
                // viewModelScope exists only once the view model does, which is why the view model
                // is constructed before the flow is shared.
                val scope = viewModel.viewModelScope
                // The numbers 2 and 5000L are forwarded unchanged to
                // SharingStarts.whileSubscribed.
                val started = SharingStarts.whileSubscribed(2, 5000L)
                val empty = emptyList<Nothing>()
                // Until combined emits, observers of uiState read two empty lists and a null third
                // field.
                viewModel.uiState = Flows.stateIn(combined, scope, started, BookmarksUiState(empty, empty, null))
                viewModel
            }
            // The saved state handle comes from the retained component, while repositories,
            // calculators, the AI model loader and the API key store come from component;
            // getScoreCalculator is passed as returned, without a get() call.
            5 -> CallDetailViewModel(
                retainedImpl.savedStateHandle,
                SingletonCImpl.getCallRepository(component).get() as CallRepository,
                SingletonCImpl.getContactRepository(component).get() as ContactRepository,
                SingletonCImpl.getNoteRepository(component).get() as NoteRepository,
                SingletonCImpl.getTagRepository(component).get() as TagRepository,
                SingletonCImpl.getScoreCalculator(component),
                SingletonCImpl.getLeadScoreCalculator(component).get() as LeadScoreCalculator,
                SingletonCImpl.getAiModelLoader(component).get() as AiModelLoader,
                SingletonCImpl.getApiKeyStore(component).get() as ApiKeyStore,
            )
            // The filter preset DAO is handed over as returned by filterPresetDao, while the other
            // seven arguments are resolved through providers and cast.
            6 -> CallsViewModel(
                SingletonCImpl.getCallRepository(component).get() as CallRepository,
                SingletonCImpl.getTagRepository(component).get() as TagRepository,
                SingletonCImpl.getContactRepository(component).get() as ContactRepository,
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                SingletonCImpl.getSyncScheduler(component).get() as SyncScheduler,
                SingletonCImpl.getSyncProgressBus(component).get() as SyncProgressBus,
                SingletonCImpl.getInquiryRepository(component).get() as InquiryRepository,
                SingletonCImpl.filterPresetDao(component),
            )
            // CSV import needs only the Application instance obtained from the application context
            // source.
            7 -> CsvImportViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextSource(component)),
            )
            // The feedback DAO is passed directly, alongside the article repository resolved
            // through its provider.
            8 -> DocFeedbackViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextSource(component)),
                SingletonCImpl.getArticleRepository(component).get() as ArticleRepository,
                SingletonCImpl.getDocFeedbackDao(component),
            )
            // Each exporter and the export session is looked up once through
            // retainedImpl.singletonImpl and wrapped by ValueHolder, so the view model receives
            // holders that keep handing back those same instances.
            9 -> ExportViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextSource(component)),
                ValueHolder(SingletonCImpl.getTranscriptExporter(retainedImpl.singletonImpl).get() as TranscriptExporter),
                ValueHolder(SingletonCImpl.getSheetExporter(retainedImpl.singletonImpl).get() as SheetExporter),
                ValueHolder(SingletonCImpl.getArchiveExporter(retainedImpl.singletonImpl).get() as ArchiveExporter),
                ValueHolder(SingletonCImpl.getExportSession(retainedImpl.singletonImpl).get() as ExportSession),
                ValueHolder(SingletonCImpl.getReportExporter(retainedImpl.singletonImpl).get() as ReportExporter),
            )
            // Call actions need only the call and tag repositories.
            10 -> CallActionsViewModel(
                SingletonCImpl.getCallRepository(component).get() as CallRepository,
                SingletonCImpl.getTagRepository(component).get() as TagRepository,
            )
            11 -> {
                // Creates the view model, then starts its combined state flow in the view model scope.
                val callRepo = SingletonCImpl.getCallRepository(component).get() as CallRepository
                val contactRepo = SingletonCImpl.getContactRepository(component).get() as ContactRepository
                SingletonCImpl.getScoreCalculator(component)
                val viewModel = FollowUpViewModel()
                // TODAY is both the starting value of the selectable range and the range in the
                // initial UI state below, so the first state shown matches the first emitted
                // range.
                val range = FollowUpRange.TODAY
                val selectedRange = Flows.mutableStateFlow(range)
                val selected = Flows.mutableStateFlow(null)
                // Pending follow-ups are read straight from the DAO of the repository
                // implementation, not through the repository interface.
                val pending = (callRepo as CallRepositoryImpl).dao.observePendingFollowUps()
                // MappedFlow wraps the pending rows with the selector 3.
                val pendingCalls = MappedFlow(pending, 3)
                // Recent calls are observed with the argument 1000 passed to observeRecentCalls.
                val recentCalls = CallFlows.observeRecentCalls(callRepo, 1000)
                // The combiner is created with the arguments 3, null and 1 and merges the pending
                // and recent streams into the first input of the outer combine.
                val combiner = PairCombiner(3, null, 1)
                // The four inputs reach loadSections as follow-ups, contact overrides, the
                // selected range and the selected value named error, in that order.
                val combined = Flows.combine(
                    PairCombinedFlow(pendingCalls, recentCalls, combiner),
                    (contactRepo as ContactRepositoryImpl).observeContacts(),
                    selectedRange,
                    selected,
                ) { followUps, overrides, shownRange, error ->
                    BookmarksStateLoader().loadSections(followUps, overrides, shownRange, error)
                }
                val scope = viewModel.viewModelScope
                val started = SharingStarts.whileSubscribed(2, 5000L)
                val empty = emptyList<Nothing>()
                // The initial state holds four empty lists, the TODAY range and a null last field
                // until the combined flow first emits.
                viewModel.uiState = Flows.stateIn(combined, scope, started, FollowUpUiState(empty, empty, empty, empty, range, null))
                viewModel
            }
            // This branch yields a repository rather than a view model, built from the call and
            // contact repositories.
            12 -> FollowUpRepository(
                SingletonCImpl.getCallRepository(component).get() as CallRepository,
                SingletonCImpl.getContactRepository(component).get() as ContactRepository,
            )
            // ContactSyncer and CallStateTracker are assembled inline from lookups through
            // retainedImpl.singletonImpl, and CallSorter is looked up twice, once through that
            // route and once through component for the last argument.
            13 -> InquiriesViewModel(
                SingletonCImpl.getContactRepository(component).get() as ContactRepository,
                SingletonCImpl.getCallDao(component),
                ContactSyncer(
                    SingletonCImpl.getContactMetaDao(retainedImpl.singletonImpl),
                    SingletonCImpl.getRawContactResolver(retainedImpl.singletonImpl).get() as RawContactResolver,
                    SingletonCImpl.getCallLogSource(retainedImpl.singletonImpl),
                    SingletonCImpl.getEventBus(retainedImpl.singletonImpl).get() as EventBus,
                ),
                CallStateTracker(
                    SingletonCImpl.getCallStateFilter(retainedImpl.singletonImpl),
                    SingletonCImpl.getCallSorter(retainedImpl.singletonImpl).get() as CallSorter,
                ),
                SingletonCImpl.getCallSorter(component).get() as CallSorter,
            )
            14 -> {
                // Settings are resolved before the constructor call and passed in as the second
                // argument, after the context.
                val appSettings = SingletonCImpl.getAppSettings(component).get() as AppSettings
                LeadScoreSettingsViewModel(
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextSource(component)),
                    appSettings,
                )
            }
            // Only the contact repository is needed for the contacts list.
            15 -> MyContactsViewModel(
                SingletonCImpl.getContactRepository(component).get() as ContactRepository,
            )
            // The import use case is passed as returned by getImportCallLogUseCase, while
            // permissions, sync progress and settings are resolved through providers.
            16 -> OnboardingViewModel(
                SingletonCImpl.getPermissionManager(component).get() as PermissionManager,
                SingletonCImpl.getImportCallLogUseCase(component),
                SingletonCImpl.getSyncProgressBus(component).get() as SyncProgressBus,
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
            )
            // This action combines two DAOs with the pipeline stage repository, settings, the
            // pipeline manager and the repository imported under the DashboardRepository name.
            17 -> TagDeleteAction(
                SingletonCImpl.getContactMetaDao(component),
                SingletonCImpl.getCallDao(component),
                SingletonCImpl.getPipelineStageRepository(component).get() as PipelineStageRepository,
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                SingletonCImpl.getPipelineManager(component).get() as PipelineManager,
                SingletonCImpl.getDashboardRepository(component).get() as DashboardRepository,
            )
            // Only the transcript exporter, sheet exporter and export session are wrapped here,
            // each in its own ValueHolder.
            18 -> QuickExportViewModel(
                ValueHolder(SingletonCImpl.getTranscriptExporter(retainedImpl.singletonImpl).get() as TranscriptExporter),
                ValueHolder(SingletonCImpl.getSheetExporter(retainedImpl.singletonImpl).get() as SheetExporter),
                ValueHolder(SingletonCImpl.getExportSession(retainedImpl.singletonImpl).get() as ExportSession),
            )
            // Sync settings pair app settings with the contact importer.
            19 -> SyncSettingsViewModel(
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                SingletonCImpl.getContactImporter(component).get() as ContactImporter,
            )
            // As in the call detail branch, the saved state handle comes from retainedImpl, and
            // the rule repository, apply-rule use case and tag repository come from component.
            20 -> AutoTagRuleEditViewModel(
                retainedImpl.savedStateHandle,
                SingletonCImpl.getAutoTagRuleRepository(component).get() as AutoTagRuleRepository,
                SingletonCImpl.getApplyRuleUseCase(component).get() as ApplyRuleUseCase,
                SingletonCImpl.getTagRepository(component).get() as TagRepository,
            )
            // The search history DAO is passed directly, next to the call and contact
            // repositories.
            21 -> SearchViewModel(
                SingletonCImpl.getCallRepository(component).get() as CallRepository,
                SingletonCImpl.getContactRepository(component).get() as ContactRepository,
                SingletonCImpl.getSearchHistoryDao(component),
            )
            // Settings receive the Application, two DAOs passed directly, the reset use case and
            // the API key store.
            22 -> SettingsViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextSource(component)),
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                SingletonCImpl.getNoteDao(component),
                SingletonCImpl.getSearchHistoryDao(component),
                SingletonCImpl.getResetAllUseCase(component).get() as ResetAllUseCase,
                SingletonCImpl.getApiKeyStore(component).get() as ApiKeyStore,
            )
            // The insights repository is passed as returned by getInsightsRepository, without a
            // provider get().
            23 -> StatsViewModel(
                SingletonCImpl.getInsightsRepository(component),
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
            )
            24 -> TagViewModel(
                SingletonCImpl.getTagRepository(component).get() as TagRepository,
            )
            // TagPickerState is built from the repository imported under the DashboardRepository
            // name.
            25 -> TagPickerState(
                SingletonCImpl.getDashboardRepository(component).get() as DashboardRepository,
            )
            // Both arguments are resolved through component.
            26 -> SettingsFlowViewModel(
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                SingletonCImpl.getInquiryRepository(component).get() as InquiryRepository,
            )
            // Two InquiryUseCase instances wrap the inquiry repository looked up through
            // retainedImpl.singletonImpl and differ only in the second argument, 0 or 1; the first
            // argument is resolved through component.
            27 -> InquiryStatusViewModel(
                SingletonCImpl.getInquiryRepository(component).get() as InquiryRepository,
                InquiryUseCase(SingletonCImpl.getInquiryRepository(retainedImpl.singletonImpl).get() as InquiryRepository, 0),
                InquiryUseCase(SingletonCImpl.getInquiryRepository(retainedImpl.singletonImpl).get() as InquiryRepository, 1),
            )
            // The digest view model takes the client from getAnthropicClient as returned, together
            // with settings, the AI model loader and the API key store resolved through providers.
            28 -> DigestViewModel(
                SingletonCImpl.getAnthropicClient(component),
                SingletonCImpl.getAppSettings(component).get() as AppSettings,
                SingletonCImpl.getAiModelLoader(component).get() as AiModelLoader,
                SingletonCImpl.getApiKeyStore(component).get() as ApiKeyStore,
            )
            else -> throw AssertionError(switchId)
        }
    }
}
