package app.ui.compose

/** Look of a [app.ui.components.neo.NeoButton]: filled accent, outlined, or text-only. */
enum class ButtonStyle { Primary, Secondary, Tertiary }
