package app.calllog

/**
 * The signed-out AuthState; it sends the user to the auth graph.
 */
data object ErrorState : AuthState
