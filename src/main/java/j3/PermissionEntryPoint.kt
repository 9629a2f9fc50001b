/*
 * Hilt entry point in the singleton component that lets code outside injection obtain the
 * PermissionManager.
 */
package j3

import app.content.PermissionManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PermissionEntryPoint {
    fun permissionManager(): PermissionManager
}
