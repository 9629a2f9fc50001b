/*
 * Backs the template screen. templates mirrors the repository, and save, update, move and delete
 * write back to it, so the list changes only once the repository emits. editing only tracks which
 * template is open and is not stored.
 */
package app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calllog.MessageTemplate
import com.seldeTia.app.domain.repository.MessageTemplateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Message templates screen: the template list; adding, editing, reordering and deleting the user's own. */
@HiltViewModel
class TagPickerState @Inject constructor(
    private val repository: MessageTemplateRepository,
) : ViewModel() {

    val templates: StateFlow<List<MessageTemplate>> = repository.observeTemplates()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Stores a new user template with [label] and [body]. */
    suspend fun save(label: String, body: String) {
        // A fresh random UUID keeps each new template distinct. The label is trimmed, the body is
        // kept as typed, and the last argument is always false here.
        repository.saveTemplate(MessageTemplate(UUID.randomUUID().toString(), label.trim(), body, false))
    }

    /** The user template being edited, else null; the screen shows its editor while set. */
    val editing = MutableStateFlow<MessageTemplate?>(null)

    /** Stores [template] with a new [label] and [body], under its own id. */
    suspend fun update(template: MessageTemplate, label: String, body: String) {
        // copy keeps the template's id, so the save goes under the same id rather than a new one.
        repository.saveTemplate(template.copy(label = label.trim(), body = body))
    }

    /** Moves the template [id] one place up ([delta] -1) or down (+1) and stores the new order. */
    fun move(id: String, delta: Int) {
        val list = templates.value.toMutableList()
        val from = list.indexOfFirst { it.id == id }
        val to = from + delta
        // Nothing happens for an unknown id or for a move past either end. For example, delta -1
        // on the first item gives to = -1.
        if (from < 0 || to !in list.indices) return
        // For [A, B, C], moving B by +1 gives from 1 and to 2, so removeAt then add produces [A,
        // C, B].
        list.add(to, list.removeAt(from))
        viewModelScope.launch { repository.updateOrder(list) }
    }

    /** Removes the user template [id] (built-ins are not offered for deletion). */
    fun delete(id: String) {
        viewModelScope.launch { repository.deleteTemplate(id) }
    }
}
