package app.ui

/** Whether the viewed number is in the system contacts, saved by the app's auto-save, or neither (call-detail hero). */
enum class SaveState { Saved, AutoSaved, Unsaved }
