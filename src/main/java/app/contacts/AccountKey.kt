/*
 * Holds an account's type and name together, with a readable string form.
 */
package app.contacts

data class AccountKey(val type: String, val name: String) {
    override fun toString(): String = "Account(type=$type, name=$name)"
}
