@file:JvmName("LayoutKt")

package app.db.util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** `Modifier.padding(horizontal, vertical)` for the decompiled Java screens (Dp as float). */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
