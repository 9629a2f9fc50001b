package app.export

/** Where a full export goes: the Downloads folder ([Placeholder]) or a picked document ([PickedUri]). */
sealed class ExportTarget

/** Default target: a timestamped file in Downloads. */
data object Placeholder : ExportTarget()
