/*
 * Holds one error message as an action result; equality, hashing and text output depend only on
 * that message.
 */
package app.ui.screens

data class ErrorState(
    val message: String
) : ActionResult {
    override fun toString(): String {
        return "Error(message=" + this.message + ")"
    }

    override fun hashCode(): Int {
        return this.message.hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        return this === obj || ((obj as? ErrorState)?.message == this.message)
    }
}
