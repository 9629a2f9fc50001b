/*
 * Holds one snackbar's text and prints it as Snackbar(message=...).
 */
package app.snackbar

data class SnackbarMessage(val message: String) {
	override fun toString(): String = "Snackbar(message=$message)"
}
