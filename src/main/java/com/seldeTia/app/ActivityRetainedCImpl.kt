/*
 * Supplies Hilt's view-model factory with one provider per view-model class for a single
 * view-model scope. The provider map pairs each class in VIEW_MODELS with a switching provider
 * whose id is that class's index in the list, so list order and switch ids must stay in step.
 * MoreViewModel is the exception: it is built inline from the singleton component's auth
 * repository. viewModelKeys lists the same classes for Hilt's key set, all marked as not assisted,
 * and the assisted map is always empty.
 */
package com.seldeTia.app

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.actions.CallDetailViewModel
import app.autotag.AutoTagRuleEditViewModel
import app.autotag.AutoTagRulesViewModel
import app.backup.BackupViewModel
import app.bookmarks.BookmarksViewModel
import app.calls.CallActionsViewModel
import app.calls.CallsViewModel
import app.csvimport.CsvImportViewModel
import app.export.ExportViewModel
import app.export.QuickExportViewModel
import app.feedback.DocFeedbackViewModel
import app.followup.FollowUpRepository
import app.followup.FollowUpViewModel
import app.settings2.FormStateViewModel
import app.settings2.InquiryStatusViewModel
import app.settings2.LeadScoreSettingsViewModel
import app.settings2.SettingsFlowViewModel
import app.settings2.SettingsViewModel
import app.settings2.SyncSettingsViewModel
import app.tags.TagViewModel
import app.ui.inquiries.InquiriesViewModel
import app.ui.pipeline.TagDeleteAction
import app.ui.screens.AuthViewModel
import app.ui.screens.TagPickerState
import app.ui.stats.StatsViewModel
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import contacts.MyContactsViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import digest.DigestViewModel
import j3.OnboardingViewModel
import javax.inject.Provider
import app.more.MoreViewModel
import search.SearchViewModel

/**
 * The component of one view model (Hilt's ViewModelC, built by the activity's view model
 * factory): holds that view model's [SavedStateHandle] and maps each `@HiltViewModel` class to
 * its [SingletonSwitchingProvider] id.
 */
class ActivityRetainedCImpl(
    val singletonImpl: SingletonCImpl,
    val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The map is rebuilt on each call, with a fresh provider per class. Each provider is handed
     * this component, which holds the scope's SavedStateHandle. Example: CallDetailViewModel sits
     * at index 5, so it gets SingletonSwitchingProvider(singletonImpl, this, 5).
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        VIEW_MODELS.withIndex().associate { (id, type) ->
            type to (SingletonSwitchingProvider(singletonImpl, this, id) as Provider<ViewModel>)
        } + (MoreViewModel::class.java to Provider<ViewModel> {
            // A new instance is built on every get; this map does not cache it.
            MoreViewModel(SingletonCImpl.getAuthRepository(singletonImpl).get() as app.call.tags.ApiRepository)
        })

    /**
     * Empty, which matches the false values viewModelKeys gives every class.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        /** The classes [SingletonSwitchingProvider] builds, indexed by its switch id. */
        private val VIEW_MODELS: List<Class<*>> = listOf(
            AuthViewModel::class.java,
            FormStateViewModel::class.java,
            AutoTagRulesViewModel::class.java,
            BackupViewModel::class.java,
            BookmarksViewModel::class.java,
            CallDetailViewModel::class.java,
            CallsViewModel::class.java,
            CsvImportViewModel::class.java,
            DocFeedbackViewModel::class.java,
            ExportViewModel::class.java,
            CallActionsViewModel::class.java,
            FollowUpViewModel::class.java,
            FollowUpRepository::class.java,
            InquiriesViewModel::class.java,
            LeadScoreSettingsViewModel::class.java,
            MyContactsViewModel::class.java,
            OnboardingViewModel::class.java,
            TagDeleteAction::class.java,
            QuickExportViewModel::class.java,
            SyncSettingsViewModel::class.java,
            AutoTagRuleEditViewModel::class.java,
            SearchViewModel::class.java,
            SettingsViewModel::class.java,
            StatsViewModel::class.java,
            TagViewModel::class.java,
            TagPickerState::class.java,
            SettingsFlowViewModel::class.java,
            InquiryStatusViewModel::class.java,
            DigestViewModel::class.java,
        )

        /** Hilt's key set: every view model above, none of them assisted. */
        @JvmStatic fun viewModelKeys(): Map<Class<*>, Boolean> = (VIEW_MODELS + MoreViewModel::class.java).associateWith { false }
    }
}
