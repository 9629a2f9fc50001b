package app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calllog.MessageTemplate
import com.seldeTia.app.domain.repository.MessageTemplateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Message templates screen: the template list and adding a template of the user's own. */
@HiltViewModel
class TagPickerState @Inject constructor(
    private val repository: MessageTemplateRepository,
) : ViewModel() {

    val templates: StateFlow<List<MessageTemplate>> = repository.observeTemplates()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Stores a new user template with [label] and [body]. */
    suspend fun save(label: String, body: String) {
        repository.saveTemplate(MessageTemplate(UUID.randomUUID().toString(), label.trim(), body, false))
    }

    /** Removes the user template [id] (built-ins are not offered for deletion). */
    fun delete(id: String) {
        viewModelScope.launch { repository.deleteTemplate(id) }
    }
}
