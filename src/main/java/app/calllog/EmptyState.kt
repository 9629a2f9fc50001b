package app.calllog

/**
 * The AuthState before the session is known.
 */
data object EmptyState : AuthState
