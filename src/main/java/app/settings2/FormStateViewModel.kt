package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.ContactGroupManager as ContactRepository
import app.settings2.AutoSaveSettingsUiState as SettingsUiState
import settings.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the form fields as editable state, loads them from storage, and writes each change back
 * after a pause in typing.
 */
@HiltViewModel
public class FormStateViewModel @Inject internal constructor(public val settings: AppSettings, internal val groupManager: ContactRepository):
	ViewModel() {

  private companion object

  public val recordCalls = MutableStateFlow(true)

  public val companyName = MutableStateFlow("seldeTia")

  public val showBanner = MutableStateFlow(true)

  public val searchText = MutableStateFlow("")

  public val inquiryTopic = MutableStateFlow("seldeTia Inquiries")

  public val channel = MutableStateFlow("Mobile")

  public val extraNote = MutableStateFlow("")

  public val countryCode = MutableStateFlow("IN")

  /**
   * The two-level combine is needed because the typed combine overloads take at most five flows.
   * The inner combine packs four fields into a [Quad] ([SettingsFormFactory]); [SettingsSummaryBuilder]
   * builds the state and its preview from it.
   */
  @Suppress("UNCHECKED_CAST")
  public val uiState: StateFlow<SettingsUiState> = 
      combine(
          combine(recordCalls, companyName, showBanner, searchText,
              SettingsFormFactory(5, null) as suspend (Boolean, String, Boolean, String) -> Quad<Any, Any?, Any, Any?>),
          inquiryTopic, channel, extraNote, countryCode,
          SettingsSummaryBuilder(null) as suspend (Quad<Any, Any?, Any, Any?>, String, String, String, String) -> SettingsUiState,
      ).stateIn(
          viewModelScope,
          SharingStarted.WhileSubscribed(5_000), SettingsUiState(enabled= true, prefix= "seldeTia", includeSimTag= true, suffix= "", groupName= "seldeTia Inquiries", phoneLabel= "Mobile", phoneLabelCustom= "", region= "IN", preview= "seldeTia-s1 +919876543210")
      )

  /**
   * Each restored value is itself a change to the field, so the debounced writers below will store
   * it back.
   */
  init {
      // Restore the stored values before the debounced writers start persisting changes.
      viewModelScope.launch {
          recordCalls.value = settings.recordCalls.first()
          companyName.value = settings.companyName.first()
          showBanner.value = settings.showBanner.first()
          searchText.value = settings.searchText.first()
          inquiryTopic.value = settings.inquiryTopic.first()
          channel.value = settings.channel.first()
          extraNote.value = settings.extraNote.first()
          countryCode.value = settings.countryCode.first()
          // Each field gets its own writer, started once the stored values are in, which runs for
          // as long as the view model exists.
          collectDebounced(recordCalls) { settings.set(AppSettings.recordCallsKey, it) }
          collectDebounced(companyName) { settings.set(AppSettings.companyNameKey, it) }
          collectDebounced(showBanner) { settings.set(AppSettings.showBannerKey, it) }
          collectDebounced(searchText) { settings.set(AppSettings.searchTextKey, it) }
          collectDebounced(inquiryTopic) { settings.set(AppSettings.inquiryTopicKey, it) }
          collectDebounced(channel) { settings.set(AppSettings.channelKey, it) }
          collectDebounced(extraNote) { settings.set(AppSettings.extraNoteKey, it) }
          collectDebounced(countryCode) { settings.set(AppSettings.countryCodeKey, it) }
      }
  }

  /**
   * Only the last value after 400 ms with no further changes is written. For example, typing "abc"
   * quickly produces one write of "abc".
   */
  public fun <T> collectDebounced(flow: MutableStateFlow<T>, block: suspend (T) -> Unit) {
      flow.debounce(400L)
          .onEach { ForwardCollector.invoke(block, it) }
          .launchIn(viewModelScope)
  }

  public fun setEnabled(enabled: Boolean) {
      recordCalls.value = enabled
  }

  public fun setPrefix(prefix: String) {
      companyName.value = prefix
  }

  public fun setIncludeSimTag(include: Boolean) {
      showBanner.value = include
  }

  public fun setSuffix(suffix: String) {
      searchText.value = suffix
  }

  public fun setGroupName(name: String) {
      inquiryTopic.value = name
  }

  /**
   * Names the contact group saved contacts go into after the group-name field: the stored group is
   * renamed, or a group is created and its id stored ([DebouncedSave]).
   */
  public fun applyGroupName() {
      if (inquiryTopic.value.isBlank()) return
      viewModelScope.launch { DebouncedSave.invoke(this, this@FormStateViewModel) }
  }

  public fun setPhoneLabel(label: String) {
      channel.value = label
  }

  public fun setPhoneLabelCustom(label: String) {
      extraNote.value = label
  }

  public fun setRegion(region: String) {
      countryCode.value = region
  }
}
