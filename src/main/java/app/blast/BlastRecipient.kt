package app.blast

/** One recipient of a bulk WhatsApp blast: its [number] and display [name] (null when unknown). */
data class BlastRecipient(val number: String, val name: String?)
