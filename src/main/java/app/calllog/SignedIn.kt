/*
 * An AuthState that carries the AuthSession of a signed-in user.
 */
package app.calllog

data class SignedIn(val session: AuthSession) : AuthState
