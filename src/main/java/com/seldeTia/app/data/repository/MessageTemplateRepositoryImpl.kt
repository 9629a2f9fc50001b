package com.seldeTia.app.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.seldeTia.app.di.STORAGE_ENCRYPTED
import app.calllog.MessageTemplate
import com.seldeTia.app.domain.repository.MessageTemplateRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import app.call.tags.FlowEmitter
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class MessageTemplateRepositoryImpl @Inject constructor(
    @Named(STORAGE_ENCRYPTED) private val prefs: SharedPreferences,
) : MessageTemplateRepository {

    /**
     * Loaded once at construction; after that the flow, not prefs, is the source that reads go to.
     */
    private val _templates = MutableStateFlow(load())

    /** The stored templates as their JSON, the form [FlowEmitter] reads, followed by [defaultTemplates]. */
    override fun observeTemplates(): Flow<List<MessageTemplate>> = flow {
        _templates.map { list -> Json.encodeToString(list.map { StoredTemplate(it.id, it.label, it.body) }) }
            .collect(FlowEmitter(1, this, this@MessageTemplateRepositoryImpl))
    }

    /** How the stored list is read back (the JSON under [KEY_TEMPLATES]). */
    val storedSerializer = ListSerializer(StoredTemplate.serializer())

    override suspend fun saveTemplate(template: MessageTemplate) {
        // Removing the old entry with the same id before appending makes an edit move that
        // template to the end of the list.
        val updated = _templates.value.filter { it.id != template.id } + template
        _templates.value = updated
        save(updated)
    }

    override suspend fun deleteTemplate(id: String) {
        val updated = _templates.value.filter { it.id != id }
        _templates.value = updated
        save(updated)
    }

    /**
     * The list is taken as given, so the order and contents the caller passes replace the stored
     * ones outright; the built-in templates in it are not stored (they are always offered after them).
     */
    override suspend fun updateOrder(templates: List<MessageTemplate>) {
        val own = templates.filterNot { it.builtIn }
        _templates.value = own
        save(own)
    }

    private fun load(): List<MessageTemplate> {
        val raw = prefs.getString(KEY_TEMPLATES, null) ?: return emptyList()
        return try {
            Json.decodeFromString<List<StoredTemplate>>(raw).map {
                MessageTemplate(it.id, it.label, it.body, builtIn = false)
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    private fun save(templates: List<MessageTemplate>) {
        prefs.edit {
            putString(
                KEY_TEMPLATES,
                Json.encodeToString(templates.map { StoredTemplate(it.id, it.label, it.body) }),
            )
        }
    }

    /**
     * Kept separate from MessageTemplate so the stored JSON shape is fixed by this class alone.
     */
    @Serializable
    data class StoredTemplate(
        val id: String,
        val label: String,
        val body: String,
    )

    companion object {
        private const val KEY_TEMPLATES = "message_templates"

        /** The built-in templates, offered after the user's own (on a fresh install, alone). */
        val defaultTemplates = listOf(
            MessageTemplate("builtin_missed", "Missed your call", "Hi {name}, sorry I missed your call. I'll get back to you shortly.", builtIn = true),
            MessageTemplate("builtin_follow_up", "Follow-up", "Hi {name}, following up on our call. Let me know if you have any questions.", builtIn = true),
            MessageTemplate("builtin_thanks", "Thank you", "Hi {name}, thank you for your time today!", builtIn = true),
        )
    }
}

/** The stored template's label under the name [FlowEmitter] reads. */
val MessageTemplateRepositoryImpl.StoredTemplate.title: String get() = label
