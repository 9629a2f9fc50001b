/*
 * Contract for reading, saving, deleting and reordering message templates; reads arrive as a Flow
 * that emits the whole list.
 */
package com.seldeTia.app.domain.repository

import app.calllog.MessageTemplate
import kotlinx.coroutines.flow.Flow

/** The user's message templates; implemented by [com.seldeTia.app.data.repository.MessageTemplateRepositoryImpl]. */
interface MessageTemplateRepository {
    fun observeTemplates(): Flow<List<MessageTemplate>>

    suspend fun saveTemplate(template: MessageTemplate)

    suspend fun deleteTemplate(id: String)

    suspend fun updateOrder(templates: List<MessageTemplate>)
}
