package app.settings2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.call.score.ResetAllUseCase
import app.settings.ApiKeyStore
import app.settings2.SettingsUiState as UpdateSettings
import settings.AppSettings
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
public class SettingsViewModel @Inject constructor(app: Application, public val settings: AppSettings, public val notes: NoteDao, public val search: SearchHistoryDao, public val resetAll: ResetAllUseCase, public val secrets: ApiKeyStore) : AndroidViewModel(app) {
  /**
   * Exposes all settings as a single snapshot, with one value per preference flow.
   */
  @Suppress("UNCHECKED_CAST")
  public val state: StateFlow<UpdateSettings> = combine(listOf(settings.preference01, settings.preference02, settings.preference03, settings.preference04, settings.preference05, settings.preference06, settings.preference07, settings.preference08, settings.preference09, settings.preference10, settings.preference11, settings.preference12, settings.preference13, settings.preference14, settings.preference15, settings.preference16, settings.preference17, settings.preference18, settings.preference19, settings.preference20, settings.preference21, settings.preference22, settings.preference23, settings.preference24).map { it as Flow<Any?> }) { values: Array<Any?> ->
      UpdateSettings(values[0] as Boolean, values[1] as Int, values[2] as Boolean, values[3] as Boolean, values[4] as Boolean, values[5] as Boolean, values[6] as Boolean, values[7] as Boolean, values[8] as Boolean,
          values[9] as Boolean, values[10] as Boolean, values[11] as Boolean, values[12] as Boolean, values[13] as Boolean, values[14] as Int, values[15] as Boolean, values[16] as Boolean, values[17] as Boolean, values[18] as Boolean,
          values[19] as Boolean,values[20] as Boolean,values[21] as Boolean,values[22] as Boolean,values[23] as Boolean,secrets.hasApiKey()
      )
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UpdateSettings(true, 15, false, false, true, true, true, true, true, true, false, true, true, true, 7, true,
      false, false, false, false, false, true, true, false, false))
}
