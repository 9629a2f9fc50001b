/*
 * Failed contact-save outcome carrying a message for the user.
 */
package app.contacts

data class ContactSaveFailure(
    val reason: String,
) : ContactSaveResult {
    override fun toString(): String = "Failure(reason=$reason)"
}
