package app.calllog

/**
 * Sign-in state: [EmptyState] (not known yet), [SignedIn] or [ErrorState] (signed out).
 */
sealed interface AuthState
