/*
 * Holds the onboarding screen's page index, permissions, and first call-log import progress,
 * completion and error.
 */
package j3

import app.content.PermissionState

data class OnboardingUiState(
    val currentPage: Int,
    val permissionState: PermissionState,
    val firstSyncProgress: Int,
    val firstSyncTotal: Int,
    val firstSyncDone: Boolean,
    val firstSyncError: String?
)
