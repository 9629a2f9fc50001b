/*
 * Unpacks the primitive arguments of a Text call into Compose types and forwards them to Material3
 * Text. Colours are read from Color's raw bits, and text units are decoded by textUnit. Alignment
 * and overflow are 1-based indexes into fixed lists. A null modifier falls back to Modifier, and a
 * null style to LocalTextStyle.current.
 */
@file:JvmName("TextKt")

package app.db.util

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material3 `Text` in the compiled form that the decompiled Java screens call: colours and text
 * units as packed longs, the text alignment as its int; the JVM signature ends in (Composer,
 * changed, changed1, default mask) as the Java calls pass them.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier? = null,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Int? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) {
    // The default colour round-trips to Color.Unspecified, so Text takes the colour from the
    // style. textAlign must be 1 to 6 (Left, Right, Center, Justify, Start, End), so 3 gives
    // Center. overflow must be 1 to 3 (Clip, Ellipsis, Visible), with 1 by default. Values outside
    // these ranges throw IndexOutOfBoundsException. fontStyle arrives as Any? and is cast, so any
    // non-FontStyle value throws ClassCastException.
    Text(
        text,
        modifier ?: Modifier,
        Color(color.toULong()),
        textUnit(fontSize),
        fontStyle as FontStyle?,
        fontWeight,
        fontFamily,
        textUnit(letterSpacing),
        textDecoration,
        textAlign?.let { listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End)[it - 1] },
        textUnit(lineHeight),
        listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow - 1],
        softWrap,
        maxLines,
        minLines,
        onTextLayout,
        style ?: LocalTextStyle.current,
    )
}

/** A packed text unit (type in the high word: 1 sp, 2 em; the value's float bits in the low word). */
private fun textUnit(packed: Long): TextUnit {
    // toInt keeps just the low 32 bits, so the high word never leaks into the float.
    val value = Float.fromBits(packed.toInt())
    // Example: 0x1_4160_0000 has high word 1 and low bits of 14f, giving 14.sp. The default 0L has
    // high word 0, giving Unspecified.
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
