/*
 * Provides the app's shared Compose widgets, each a thin wrapper over a Material3 component that
 * takes its colours, shapes and spacing from the theme objects. Kotlin callers use the top-level
 * functions with default arguments. The objects NeoButtons, NeoSurfaces, NeoChips and EmptyStates
 * expose the same widgets as @JvmStatic methods with positional parameters and forward to them
 * unchanged. No state is held here: every widget is driven by its arguments and reports user
 * actions only through the callbacks it is given.
 */
package app.ui.components.neo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.ButtonStyle
import app.ui.compose.NeoButtonLambda
import theme.NeoColors
import theme.NeoDepth
import theme.NeoShapes
import theme.NeoSpacing

/*
 * The app's small UI kit (the original `components.neo`): button, surface, screen scaffold,
 * dialog, toggle, chip and empty state, drawn with plain Material3. /work/snap/SHARED.md lists the
 * made-up names the decompiled screens call these by.
 */

/** A button in one of three looks: filled accent, outlined, or text-only. */
@Composable
fun NeoButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    variant: ButtonStyle = ButtonStyle.Primary,
    enabled: Boolean = true,
) {
    // The corner radius is the same for all three variants.
    val shape = RoundedCornerShape(14.dp)
    // Only Primary gets a fill. A disabled Primary swaps the accent for the outline colour so it
    // reads as inactive, while Secondary and Tertiary stay transparent whether enabled or not.
    val container = when (variant) {
        ButtonStyle.Primary -> if (enabled) NeoColors.accent else NeoColors.outline
        ButtonStyle.Secondary, ButtonStyle.Tertiary -> Color.Transparent
    }
    // The content colour must contrast with the container: OnAccent sits on the filled accent, and
    // the accent itself sits on a transparent background. The same value drives both the Surface
    // contentColor and the inner content built below.
    val content = when (variant) {
        ButtonStyle.Primary -> NeoColors.OnAccent
        ButtonStyle.Secondary, ButtonStyle.Tertiary -> NeoColors.accent
    }
    // Only Secondary is outlined. Tertiary has neither fill nor border, leaving just the
    // accent-coloured content.
    val border = if (variant == ButtonStyle.Secondary) BorderStroke(1.dp, NeoColors.outline) else null
    // The clickable Surface overload handles presses itself and ignores clicks while enabled is
    // false.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = container,
        contentColor = content,
        border = border,
    ) {
        // Constructs a NeoButtonLambda from the icon, content colour, text and enabled flag. The
        // trailing call invokes it immediately as this Surface's content.
        NeoButtonLambda(icon, content, text, enabled)()
    }
}

/** The button under the names Java and positional callers use (same parameters as [NeoButton]). */
object NeoButtons {
    /**
     * Button and Render differ only in parameter names (label/buttonStyle versus text/style). Both
     * forward positionally to NeoButton, so its parameter order must stay in step with these.
     */
    @JvmStatic
    @Composable
    fun Button(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        buttonStyle: ButtonStyle = ButtonStyle.Primary,
        enabled: Boolean = true,
    ) = NeoButton(label, onClick, modifier, icon, buttonStyle, enabled)

    @JvmStatic
    @Composable
    fun Render(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        style: ButtonStyle = ButtonStyle.Primary,
        enabled: Boolean = true,
    ) = NeoButton(text, onClick, modifier, icon, style, enabled)
}

/** Outline of an inset or bordered surface. */
fun Modifier.neoBorder(width: Dp, brush: Brush, shape: Shape): Modifier = border(width, brush, shape)

/** A card-like surface: flat, raised (shadow) or inset (tinted and bordered). */
@Composable
fun NeoSurface(
    modifier: Modifier = Modifier,
    elevation: NeoDepth = NeoDepth.Raised,
    shape: Shape = NeoShapes.Card,
    color: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    // An explicit colour wins. Color.Unspecified means the depth decides: Inset uses the page
    // background so it reads as sunk into the screen, and every other depth uses the surface
    // colour.
    val background = if (color != Color.Unspecified) color
        else if (elevation == NeoDepth.Inset) NeoColors.Background else NeoColors.surface
    // Inset and Flat get a 1dp outline. Raised gets no border and instead relies on the 2dp shadow
    // set below.
    val border = if (elevation == NeoDepth.Inset || elevation == NeoDepth.Flat) BorderStroke(1.dp, NeoColors.outline) else null
    Surface(
        modifier = modifier,
        shape = shape,
        color = background,
        contentColor = NeoColors.textPrimary,
        shadowElevation = if (elevation == NeoDepth.Raised) 2.dp else 0.dp,
        border = border,
        content = content,
    )
}

/** A surface given only a modifier and a shape (raised). */
@Composable
fun NeoSurface(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) =
    NeoSurface(modifier = modifier, elevation = NeoDepth.Raised, shape = shape, content = content)

/** Java-facing surface (positional: modifier, depth, shape, color as packed long). */
object NeoSurfaces {
    // A color of 0L stands for "no colour" and becomes Color.Unspecified, letting the depth pick
    // the background. Any other long is taken as a packed Compose Color through toULong.
    @JvmStatic
    @Composable
    fun Surface(modifier: Modifier, depth: NeoDepth, shape: Shape, color: Long, content: @Composable () -> Unit) =
        NeoSurface(modifier, depth, shape, if (color == 0L) Color.Unspecified else Color(color.toULong()), content)
}

/**
 * A page: top row with back button, emoji and title, a description line, optional actions, then
 * the scrolling content.
 */
@Composable
fun NeoScreen(
    title: String,
    description: String? = null,
    emoji: String? = null,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = NeoColors.Background,
    headerColors: Pair<Color, Color>? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The outer column fills the available space and paints the background. The header below takes
    // its natural height and the content column takes the rest through weight(1f).
    Column(modifier.fillMaxSize().background(backgroundColor)) {
        // With headerColors, the header gets a left-to-right gradient from first to second.
        // Without them, the header is transparent over backgroundColor.
        val headerModifier = if (headerColors != null)
            Modifier.fillMaxWidth().background(Brush.horizontalGradient(listOf(headerColors.first, headerColors.second)))
        else Modifier.fillMaxWidth()
        // On a gradient header, both title and description switch to OnAccent for contrast.
        // Otherwise the title uses the primary text colour and the description the secondary one.
        val titleColor = if (headerColors != null) NeoColors.OnAccent else NeoColors.textPrimary
        val bodyColor = if (headerColors != null) NeoColors.OnAccent else NeoColors.textSecondary
        Column(headerModifier.padding(horizontal = NeoSpacing.medium, vertical = NeoSpacing.small)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The back arrow appears only when onBack is given, and it carries no content
                // description.
                if (onBack != null) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = titleColor)
                    }
                }
                if (emoji != null) {
                    Text(emoji, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.width(NeoSpacing.small))
                }
                // weight(1f) gives the title all the width left between the leading items and the
                // actions, which pushes the actions to the end edge. The title has no maxLines, so
                // a long one wraps.
                Text(title, color = titleColor, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                actions()
            }
            // A null or empty description omits the line entirely instead of leaving an empty gap.
            if (!description.isNullOrEmpty()) {
                Text(description, color = bodyColor, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // Children are spaced by NeoSpacing.small through spacedBy, so content does not need
        // spacers between items. weight(1f) makes this column fill everything under the header.
        Column(
            Modifier.fillMaxWidth().weight(1f).padding(horizontal = NeoSpacing.medium),
            verticalArrangement = Arrangement.spacedBy(NeoSpacing.small),
            content = content,
        )
    }
}

/** [NeoScreen] under the name the rules screen uses (`icon` is the emoji). */
@Composable
fun ScreenScaffold(
    title: String,
    description: String? = null,
    icon: String? = null,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = NeoScreen(title = title, description = description, emoji = icon, onBack = onBack, modifier = modifier, content = content)

/** An alert dialog in the app's colours. */
@Composable
fun NeoDialog(
    onDismissRequest: () -> Unit,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    confirmButton: @Composable () -> Unit = {},
    dismissButton: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Only the colours are set here. Null title, text or dismissButton are passed through, and
    // AlertDialog then leaves those slots out. confirmButton defaults to an empty slot.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = title,
        text = text,
        containerColor = NeoColors.surface,
        titleContentColor = NeoColors.textPrimary,
        textContentColor = NeoColors.textSecondary,
    )
}

/** An on/off switch. */
@Composable
fun NeoToggle(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // A null onCheckedChange makes the Material3 Switch display-only, so taps do not toggle it.
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
}

/** A selectable chip with a text label. */
@Composable
fun NeoChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the label colour is chosen here, following selected. The chip's own selected container
    // and border come from FilterChip's defaults.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label, color = if (selected) NeoColors.chipTextSelected else NeoColors.chipText) },
        modifier = modifier,
    )
}

/** Java-facing chip (no default arguments). */
object NeoChips {
    /**
     * Every parameter is required, so callers that cannot use Kotlin default arguments can still
     * reach the chip.
     */
    @JvmStatic
    @Composable
    fun Render(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) =
        NeoChip(label, selected, onClick, modifier)
}

/** Centered placeholder for an empty list: emoji, title, body and an optional action. */
@Composable
fun EmptyState(
    emoji: String,
    title: String,
    body: String,
    action: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Both overloads share EmptyStateLayout and differ only in the graphic slot. Here the emoji is
    // drawn as displaySmall text; the other overload draws a 48dp tinted Icon.
    EmptyStateLayout(modifier, { Text(emoji, style = MaterialTheme.typography.displaySmall) }, title, body, action)
}

/** Empty state with an icon instead of an emoji. */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    body: String,
    action: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    EmptyStateLayout(modifier, { Icon(icon, contentDescription = null, tint = NeoColors.textTertiary, modifier = Modifier.size(48.dp)) }, title, body, action)
}

/**
 * Shared body of both EmptyState overloads: the graphic, title and body are stacked and centred,
 * with title and body text-centred so wrapped lines stay aligned.
 */
@Composable
private fun EmptyStateLayout(
    modifier: Modifier,
    graphic: @Composable () -> Unit,
    title: String,
    body: String,
    action: (@Composable () -> Unit)?,
) {
    Column(
        modifier.fillMaxWidth().padding(NeoSpacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(NeoSpacing.small),
    ) {
        graphic()
        Text(title, color = NeoColors.textPrimary, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(body, color = NeoColors.textSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        if (action != null) {
            // This spacer adds to the spacedBy gap, so the action sits twice NeoSpacing.small
            // below the body text.
            Spacer(Modifier.height(NeoSpacing.small))
            action()
        }
    }
}

/** Java-facing empty state (emoji, title, body, optional action; no default arguments). */
object EmptyStates {
    /**
     * Arguments are forwarded positionally, and modifier keeps its default.
     */
    @JvmStatic
    @Composable
    fun Show(emoji: String, title: String, body: String, action: (@Composable () -> Unit)?) =
        EmptyState(emoji, title, body, action)
}

/** Small count bubble (hidden for zero or less; "99+" above 99). */
@Composable
fun NeoBadge(
    count: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = NeoColors.accent,
) {
    // Nothing is composed for zero or negative counts, so no empty bubble is left in the layout.
    if (count <= 0) return
    androidx.compose.material3.Badge(modifier = modifier, containerColor = containerColor, contentColor = NeoColors.OnAccent) {
        // For example, 7 shows "7", 99 shows "99" and 100 shows "99+".
        Text(if (count > 99) "99+" else count.toString(), style = MaterialTheme.typography.labelSmall)
    }
}

/** One-line search field on an inset surface, with a placeholder while empty. */
@Composable
fun NeoSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "Search calls, names, numbers",
) {
    // fillMaxWidth is appended after the caller's modifier, so the field spans whatever width that
    // modifier leaves. The field is controlled: typed text appears only if onQueryChange feeds the
    // new value back in as query.
    androidx.compose.material3.OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(placeholder, color = NeoColors.textHint) },
        shape = RoundedCornerShape(16.dp),
    )
}
