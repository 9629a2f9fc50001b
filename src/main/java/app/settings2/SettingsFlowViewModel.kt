package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.InquiryRepository as SettingsRepository
import settings.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
public class SettingsFlowViewModel @Inject constructor(settings: AppSettings, public val repo: SettingsRepository) : ViewModel() {
  /**
   * Eagerly starts collecting right away and keeps going until the scope ends, so the values stay
   * current even with no subscriber.
   */
  public val countState: StateFlow<String> = settings.updateChannel.stateIn(viewModelScope,
      SharingStarted.Eagerly, "stable")

  public val isSelected: StateFlow<Boolean> = settings.autoCheckUpdates.stateIn(viewModelScope,
      SharingStarted.Eagerly, true)

  /**
   * 0L is the value held until the stored timestamp is loaded.
   */
  public val someNumber: StateFlow<Long> = settings.lastUpdateCheck.stateIn(viewModelScope,
      SharingStarted.Eagerly, 0L)
}
