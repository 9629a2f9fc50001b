/*
 * Defines the app's single light palette and the spacing, shape, depth and border tokens built on
 * it. A few private base colours are the only literal values. Most public members are getters that
 * read one of these bases or another member, so changing a base or a member changes every alias
 * that reads it. The text colour objects and top-level values read NeoColors, and the border
 * helpers read its outline colour.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The app's one theme (plain Material3 light look). The decompiled screens read it under many
 * made-up names (ColorPalette, ThemeColors, NeoColors, TextColors, NeoSpacing, SpacingTokens, ...);
 * /work/snap/SHARED.md says which name stands for which object here.
 * Members spelled two ways are one value: the second spelling is a plain getter of the first
 * (with its own JVM name where the two getters would clash).
 */

private val Blue = Color(0xFF1E6FD9)
/**
 * Every public colour below traces back to one of these private values.
 */
private val BlueDark = Color(0xFF1552A6)
private val Red = Color(0xFFD32F2F)
private val Green = Color(0xFF2E7D32)
private val Amber = Color(0xFFF9A825)
private val Cyan = Color(0xFF0288D1)
private val Grey = Color(0xFF757575)
private val Ink = Color(0xFF1C1B1F)
private val InkSecondary = Color(0xFF49454F)
private val InkMuted = Color(0xFF79747E)
private val OutlineGrey = Color(0xFFCAC4D0)
private val White = Color(0xFFFFFFFF)
private val PageBackground = Color(0xFFF6F7FB)

/** Packed value of a [Color], as Java code reads a colour (a `long`). */
private fun Color.packed(): Long = value.toLong()

/** Colours of the app: text, accent, call-kind, status, surfaces. */
object NeoColors {
    // accent
    val accent: Color = Blue
    // Accent and accent would both compile to getAccent on the JVM. The JvmName gives this alias a
    // different getter name, and the other JvmName aliases below do the same.
    @get:JvmName("getAccentAlias") val Accent: Color get() = accent
    val Primary: Color get() = accent
    val iconActive: Color get() = accent
    val Selected: Color get() = accent
    val link: Color get() = accent
    val actionColor: Color get() = accent
    val cursor: Color get() = accent
    val chipTextSelected: Color get() = accent
    val rankColor: Color get() = accent
    val bullet: Color get() = accent
    // On-accent content colour, read by the three aliases below.
    val OnAccent: Color = White
    val fabContent: Color get() = OnAccent
    val avatarText: Color get() = OnAccent
    val scoreBadgeText: Color get() = OnAccent

    // text on light surfaces
    val textPrimary: Color = Ink
    @get:JvmName("getTextPrimaryAlias") val TextPrimary: Color get() = textPrimary
    val OnSurface: Color get() = textPrimary
    val ink: Color get() = textPrimary
    val nameColor: Color get() = textPrimary
    val TitleText: Color get() = textPrimary
    val title: Color get() = textPrimary
    val Heading: Color get() = textPrimary
    val editorText: Color get() = textPrimary
    val inputText: Color get() = textPrimary
    val sheetTitle: Color get() = textPrimary

    // body and Body are aliases of textSecondary too, so all these secondary names change
    // together.
    val textSecondary: Color = InkSecondary
    @get:JvmName("getTextSecondaryAlias") val TextSecondary: Color get() = textSecondary
    val secondaryText: Color get() = textSecondary
    val previewText: Color get() = textSecondary
    val detailColor: Color get() = textSecondary
    val body: Color get() = textSecondary
    @get:JvmName("getBodyAlias") val Body: Color get() = body
    val label: Color get() = textSecondary
    val labelText: Color get() = textSecondary
    val chipText: Color get() = textSecondary

    // iconTint, IconTint and tagOverflowText all end at this muted colour.
    val textTertiary: Color = InkMuted
    val textMuted: Color get() = textTertiary
    @get:JvmName("getTextMutedAlias") val TextMuted: Color get() = textTertiary
    val muted: Color get() = textTertiary
    val textHint: Color get() = textTertiary
    val hintText: Color get() = textTertiary
    val placeholderText: Color get() = textTertiary
    val Unselected: Color get() = textTertiary
    val iconTint: Color get() = textTertiary
    @get:JvmName("getIconTintAlias") val IconTint: Color get() = iconTint
    val tagOverflowText: Color get() = textTertiary

    // surfaces and lines
    val surface: Color = White
    val navBarColor: Color get() = surface
    val outline: Color = OutlineGrey
    val sheetHandle: Color get() = outline

    // call kinds and status
    val incoming: Color = Green
    // outgoing is set to Blue directly and does not read accent, so changing accent leaves it as
    // it is.
    val outgoing: Color = Blue
    val missed: Color = Red
    val neutral: Color = Grey
    // danger and error follow missed, so all three are always the same red.
    val danger: Color get() = missed
    val error: Color get() = missed
    val warning: Color = Amber
    val info: Color = Cyan

    // lead score
    val ScoreHigh: Color get() = incoming
    val ScoreMedium: Color get() = warning
    val ScoreLow: Color get() = neutral

    // bookmarks
    val bookmarkOn: Color get() = warning
    // bookmarkOff reads the muted text colour, while bookmarkOn reads warning.
    val bookmarkOff: Color get() = textTertiary

    // call detail page
    val Background: Color = PageBackground
    // The header gradient starts at the accent colour and ends at a fixed darker blue that does
    // not follow accent.
    val HeaderStart: Color get() = accent
    val HeaderEnd: Color = BlueDark

    // Java-facing packed colours (Java reads them as `long`)
    @JvmField val textColor: Long = InkSecondary.packed()
    @JvmField val bannerColor: Long = InkSecondary.packed()

    /** Default fill of a vector icon path (material icons draw in black, tinted later). */
    @JvmField val defaultColor: Long = Color.Black.packed()
    // Same value as defaultColor, under a second field name.
    @JvmField val DEFAULT_COLOR: Long = Color.Black.packed()
}

/** Text colours: primary, secondary, tertiary. */
object NeoTextColors {
    /**
     * Each text colour here is read through NeoColors, so it always matches the NeoColors value.
     * The JvmName aliases avoid getter clashes as they do there.
     */
    val primary: Color get() = NeoColors.textPrimary
    @get:JvmName("getPrimaryAlias") val Primary: Color get() = primary
    val secondary: Color get() = NeoColors.textSecondary
    @get:JvmName("getSecondaryAlias") val Secondary: Color get() = secondary
    val Tertiary: Color get() = NeoColors.textTertiary
}

/**
 * Top-level text colours for code that reads them without an object prefix. They hold the same
 * values as the NeoColors text colours.
 */
val TextPrimary: Color get() = NeoColors.textPrimary
val TextSecondary: Color get() = NeoColors.textSecondary
val TextMuted: Color get() = NeoColors.textTertiary
val OnSurface: Color get() = NeoColors.textPrimary
val OnSurfaceMuted: Color get() = NeoColors.textTertiary

/** Spacing (Dp). */
object NeoSpacing {
    /**
     * The scale is 8, 16 and 24dp, and every alias below reads one of these three steps.
     */
    val small: Dp = 8.dp
    @get:JvmName("getSmallAlias") val Small: Dp get() = small
    val gap: Dp get() = small
    val itemGap: Dp get() = small
    val medium: Dp = 16.dp
    @get:JvmName("getMediumAlias") val Medium: Dp get() = medium
    val large: Dp = 24.dp
    @get:JvmName("getLargeAlias") val Large: Dp get() = large
    val section: Dp get() = large
    val sectionGap: Dp get() = large
    /**
     * Screens get 16dp side padding and 8dp top and vertical padding.
     */
    val ScreenHorizontal: Dp get() = medium
    val ScreenVertical: Dp get() = small
    val screenPadding: Dp get() = medium
    val contentTopPadding: Dp get() = small
    val contentSpacing: Dp get() = medium
    /**
     * The dialog width is its own value and does not follow the scale.
     */
    val dialogWidth: Dp = 320.dp
}

/** Shapes. */
object NeoShapes {
    /**
     * Card corners have a 12dp radius.
     */
    val Card: Shape = RoundedCornerShape(12.dp)
}

/** How a surface sits on the page: flat, raised (shadow) or inset (sunk, bordered). */
enum class NeoDepth { Flat, Raised, Inset }

/**
 * A top-level shortcut to the Raised depth.
 */
val RaisedDepth: NeoDepth get() = NeoDepth.Raised

/** Border colour of outlined surfaces. */
object NeoBorders {
    /**
     * NeoBorders.color and neoBorderBrush both read NeoColors.outline, so the border colour and
     * brush always match.
     */
    fun color(): Color = NeoColors.outline
}

/** Border brush of outlined surfaces. */
fun neoBorderBrush(): Brush = androidx.compose.ui.graphics.SolidColor(NeoColors.outline)
