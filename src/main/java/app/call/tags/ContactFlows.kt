package app.call.tags

import app.calllog.ContactMeta
import kotlinx.coroutines.flow.Flow

/**
 * Every contact-meta row as domain contacts, newest call first; the name the view-model providers
 * use on the contact repository for [ContactMetaRepository.observeAll].
 */
fun ContactMetaRepository.observeContacts(): Flow<List<ContactMeta>> = observeAll()
