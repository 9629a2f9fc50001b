/*
 * Holds the icon button and the top bar. It also holds objects whose static methods take the
 * argument shape of a Composer-taking call (a Composer, a changed int and a default bitmask) and
 * turn it back into an ordinary call. Each such entry reads the bitmask to decide which arguments
 * to replace with defaults, then runs the ordinary composable through the private Composer.render
 * helper. ToolbarButtons forwards to NeoWidgets, which calls NeoIconButton, while ActionButtons
 * ends in NeoButton.
 */
package app.ui.components.neo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.ButtonStyle
import com.callvault.app.R
import theme.NeoColors
import theme.NeoSpacing

/*
 * The kit's icon button and top bar, and the compiled-form entry points (explicit composer,
 * `$changed`, `$default` mask) under which decompiled Kotlin and Java call the kit's widgets.
 */

/** A round icon button; [selected] tints the icon with the accent colour. */
@Composable
fun NeoIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    selected: Boolean = false,
) {
    // size is applied after the caller's modifier, so it sets the button's final size. Selecting
    // adds a 12%-alpha accent container behind the icon and switches the tint to iconActive;
    // unselected keeps the container transparent.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = if (selected) NeoColors.accent.copy(alpha = 0.12f) else Color.Transparent,
        ),
    ) {
        Icon(icon, contentDescription, tint = if (selected) NeoColors.iconActive else NeoColors.iconTint)
    }
}

/**
 * The app's top bar: optional logo, title with an optional subtitle, an optional action icon,
 * then the [actions] slot.
 */
@Composable
fun NeoTopBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showLogo: Boolean = false,
    actionIcon: ImageVector? = null,
    onActionClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The bar has a fixed 56dp height. It lays out the logo, the text column, the action icon and
    // the actions slot from start to end, all centred vertically.
    Row(
        modifier.fillMaxWidth().height(56.dp).padding(horizontal = NeoSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showLogo) {
            // The logo fills the bar's height minus 4dp padding on each side and is scaled with
            // Fit, so it keeps its aspect ratio. It has no content description.
            Box(Modifier.fillMaxHeight().padding(4.dp), contentAlignment = Alignment.Center) {
                Image(
                    painterResource(R.drawable.ic_seldetia_logo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // weight(1f) gives the text column all the width not taken by the logo and the icons,
        // keeping the trailing items at the end. Title and subtitle are each one line, and the
        // title ellipsizes when it is too long.
        Column(Modifier.weight(1f).padding(horizontal = NeoSpacing.small)) {
            Text(
                title,
                color = NeoColors.textPrimary,
                style = MaterialTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = NeoColors.textSecondary, style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
        }
        // The single action icon uses NeoIconButton's defaults (40dp, unselected, no content
        // description) and is placed before the actions slot.
        if (actionIcon != null) {
            NeoIconButton(actionIcon, onActionClick, null)
        }
        actions()
    }
}

private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/**
 * A set bit at index means the caller left that parameter at its default. For example, default =
 * 24 (binary 11000) sets bits 3 and 4.
 */
private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

/** Compiled-form icon button, size as a plain float in dp (0 with its default bit = 40dp). */
object NeoWidgets {
    /**
     * Bits 3, 4 and 5 stand for modifier, size and selected; icon, onClick and contentDescription
     * are always used as passed. A null modifier also falls back to Modifier. A size of 24f
     * becomes 24.dp, and with bit 4 set the size is 40dp whatever value was passed. With default =
     * 24, the modifier becomes Modifier and the size 40dp, while selected is kept.
     */
    @JvmStatic
    fun iconButton(
        icon: ImageVector,
        onClick: Function0<*>,
        contentDescription: String?,
        modifier: Modifier?,
        size: Float,
        selected: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composer.render {
        // onClick is wrapped so that its return value, of whatever type, is dropped and
        // NeoIconButton receives a () -> Unit.
        NeoIconButton(
            icon,
            { onClick() },
            contentDescription,
            if (isDefault(default, 3) || modifier == null) Modifier else modifier,
            if (isDefault(default, 4)) 40.dp else size.dp,
            if (isDefault(default, 5)) false else selected,
        )
    }
}

/** Compiled-form icon button of the calls toolbar (size as [Dp]). */
object ToolbarButtons {
    /**
     * Unwraps the Dp to its float value and passes everything else unchanged, so the bitmask means
     * the same as in iconButton.
     */
    @JvmStatic
    fun IconAction(
        icon: ImageVector,
        onClick: Function0<*>,
        contentDescription: String?,
        modifier: Modifier?,
        size: Dp,
        selected: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = NeoWidgets.iconButton(icon, onClick, contentDescription, modifier, size.value, selected, composer, changed, default)
}

/** Compiled-form [NeoButton] (text, onClick, modifier, icon, style, enabled). */
object ActionButtons {
    /**
     * Bits 2, 3, 4 and 5 stand for modifier, icon, style and enabled; text and onClick are always
     * taken. A null modifier or style also falls back to Modifier or Primary. For example, default
     * = 36 (binary 100100) sets bits 2 and 5, giving Modifier and enabled = true while keeping the
     * passed icon and style.
     */
    @JvmStatic
    fun actionButton(
        text: String,
        onClick: Function0<*>,
        modifier: Modifier?,
        icon: ImageVector?,
        style: ButtonStyle?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composer.render {
        NeoButton(
            text,
            { onClick() },
            if (isDefault(default, 2) || modifier == null) Modifier else modifier,
            if (isDefault(default, 3)) null else icon,
            if (isDefault(default, 4) || style == null) ButtonStyle.Primary else style,
            if (isDefault(default, 5)) true else enabled,
        )
    }
}
