/*
 * Exposes three bindings of the singleton component (an AuthRepository alias, AppSettings and
 * PermissionManager) so code that cannot use constructor injection can look them up there.
 */
package app.navigation

import app.call.tags.ApiRepository as AuthRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.content.PermissionManager
import settings.AppSettings

/**
 * Provides access to Hilt-managed singletons from Compose code.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    fun authRepository(): AuthRepository
    fun settings(): AppSettings
    fun permissionManager(): PermissionManager
}
