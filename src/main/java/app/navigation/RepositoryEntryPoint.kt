/*
 * Hilt entry point that returns the singleton call and inquiry repositories to code without
 * constructor injection.
 */
package app.navigation

import app.data.CallRepository
import app.data.InquiryRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun callRepository(): CallRepository
    fun updateRepository(): InquiryRepository
}
