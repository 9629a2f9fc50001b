/*
 * Holds a user's id, plus an email and display name that may be null.
 */
package app.calllog

data class AuthSession(val userId: String, val email: String?, val displayName: String?)
