/*
 * Hilt entry point exposing the singleton note repository, the tag repository implementation
 * (imported under the TagRepository alias) and the call context resolver.
 */
package app.popup

import app.contacts.CallContextResolver
import app.call.tags.NoteRepository
import app.call.tags.TagRepositoryImpl as TagRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PostCallEntryPoint {

    fun noteRepository(): NoteRepository

    fun tagRepository(): TagRepository

    fun callContextResolver(): CallContextResolver
}
