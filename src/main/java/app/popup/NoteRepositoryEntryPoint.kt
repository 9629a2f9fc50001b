/*
 * Hilt entry point that lets non-injected code fetch the singleton NoteRepository from the
 * application component.
 */
package app.popup

import app.call.tags.NoteRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NoteRepositoryEntryPoint {
    fun noteRepository(): NoteRepository
}
