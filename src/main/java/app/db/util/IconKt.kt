/*
 * Adapts a call with a nullable modifier and a packed colour to Material3's Icon. A null modifier
 * becomes the empty Modifier.
 */
@file:JvmName("IconKt")

package app.db.util

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material3 `Icon(ImageVector)` in the compiled form the decompiled Java screens call: the tint
 * as a packed long (0 = the default, the current content colour); the JVM signature ends in
 * (Composer, changed, default mask).
 */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = null,
    tint: Long = 0L,
) {
    // Tint 0 means the current LocalContentColor; any other value is read as Color's raw packed
    // bits. A colour whose packed bits are all zero therefore cannot be requested.
    Icon(
        imageVector,
        contentDescription,
        modifier ?: Modifier,
        if (tint == 0L) LocalContentColor.current else Color(tint.toULong()),
    )
}
