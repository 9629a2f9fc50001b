package app.settings2

import app.content.PermissionManager

/**
 * Hilt entry point exposing the singleton-scoped [PermissionManager].
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface PermissionManagerEntryPoint {
    /**
     * Lets code without constructor injection reach the singleton PermissionManager.
     */
    fun permissionManager(): PermissionManager
}
