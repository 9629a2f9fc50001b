package app.db.util

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Java-callable forms of the vector-icon builder calls that decompiled Java inlines from the
 * Material icon getters (their constructors and `addPath` take inline-class values, which Java
 * can't call directly): colours as packed longs, sizes as plain floats.
 */
object ImageVectors {
    /**
     * `ImageVector.Builder(name, width, height, viewportWidth, viewportHeight, tint, blendMode,
     * autoMirror)`; [defaultMask] bit 32 leaves the tint unspecified, bit 64 the blend mode SrcIn.
     */
    @JvmStatic
    fun builder(
        name: String,
        width: Float,
        height: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tint: Long,
        blendMode: Int,
        autoMirror: Boolean,
        defaultMask: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name = name,
        defaultWidth = width.dp,
        defaultHeight = height.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaultMask and 32 != 0) Color.Unspecified else Color(tint.toULong()),
        tintBlendMode = if (defaultMask and 64 != 0) BlendMode.SrcIn else blendModeOf(blendMode),
        autoMirror = autoMirror,
    )

    /** A solid fill of the packed colour [color]. */
    @JvmStatic
    fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    /** Adds one filled path of [nodes] (default stroke, fill type and alpha), as the icon getters do. */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(pathData = nodes, fill = fill)
}

/** The blend mode with Compose's int value [value] (BlendMode's own constructor is internal). */
private fun blendModeOf(value: Int): BlendMode = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
).first { it.hashCode() == value }
