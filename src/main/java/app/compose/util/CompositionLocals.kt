package app.compose.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

// Shared CompositionLocal with a null default.
val sharedLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }
