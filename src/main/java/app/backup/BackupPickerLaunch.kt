package app.backup

import androidx.activity.result.ActivityResultLauncher

// The restore / verify sections' buttons (BackupSectionLambda): each section holds its own
// OpenDocument launcher, and the button opens it to pick a `.cvb` file (any type, as the
// backup screen's pickers do).

/** Restore section: opens the restore file picker. */
internal fun ActivityResultLauncher<Array<String>>.startRestore() = launch(arrayOf("*/*"))

/** Verify section: opens the verify file picker. */
internal fun ActivityResultLauncher<Array<String>>.startVerify() = launch(arrayOf("*/*"))
