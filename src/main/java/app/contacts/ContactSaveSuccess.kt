/*
 * Successful contact-save outcome with the new raw contact id and its possibly unknown aggregate
 * contact id.
 */
package app.contacts

data class ContactSaveSuccess(
    val rawContactId: Long,
    val contactId: Long?,
) : ContactSaveResult {
    override fun toString(): String = "Success(rawContactId=$rawContactId, contactId=$contactId)"
}
