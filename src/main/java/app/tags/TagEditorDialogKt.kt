/*
 * Shows a Compose dialog for creating or editing a tag's name, emoji, color and message template,
 * together with the color swatch and emoji grid it uses. The form fields live in rememberSaveable
 * state seeded from the given tag, or from empty strings when it is null. Save hands onSave a copy
 * of that tag, or of a blank one, with the edited values. Save is enabled only when the trimmed
 * name is non-empty and the raw name is at most 24 characters.
 */
@file:JvmName("TagEditorDialogKt")

package app.tags

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.EmojiCell
import app.calllog.Tag
import app.palette.TagPalette
import theme.NeoColors as BaseColors
import theme.NeoColors as ColorPalette

// Emojis disponibles para las etiquetas; se muestran en filas de 8.
val TagEmojis = listOf(
    "\ud83d\udcdd", "\ud83e\udd1d", "\ud83c\udfec", "\ud83d\udc64",
    "\ud83d\udeab", "\u23f0", "\ud83d\udcb0", "\ud83c\udfc6", "\u274c", "\ud83d\udcde", "\ud83d\udce6",
    "\ud83d\uded2", "\ud83d\udcbc", "\u2709\ufe0f", "\ud83d\udd14", "\u2b50", "\ud83d\ude80", "\ud83c\udfaf",
    "\ud83e\uddfe", "\ud83d\udcca", "\ud83d\udd25", "\u2705", "\u26a0\ufe0f", "\u2753", "\ud83d\udcac",
    "\ud83d\udee0\ufe0f", "\ud83c\udf10", "\ud83d\udccc", "\ud83c\udff7\ufe0f",
    "\ud83e\uddd1\u200d\ud83d\udcbc", "\ud83d\udc4b", "\ud83c\udf81"
)

// Diálogo para crear o editar una etiqueta (nombre, emoji, color y texto de WhatsApp).
@Composable
internal fun TagEditorDialog(
    tag: Tag?,
    onDismiss: () -> Unit,
    onSave: (Tag) -> Unit
) {
    // Each field survives configuration changes and is seeded from tag only on first composition,
    // so passing a different tag later does not reset the fields.
    var name by rememberSaveable { mutableStateOf(tag?.name ?: "") }
    var emoji by rememberSaveable { mutableStateOf(tag?.emoji ?: "") }
    var colorHex by rememberSaveable { mutableStateOf(tag?.colorHex ?: "") }
    var text by rememberSaveable { mutableStateOf(tag?.whatsappTemplate ?: "") }

    val trimmedName = name.trim()
    // El límite de 24 caracteres se mide sobre el nombre sin recortar.
    val tooLong = name.length > 24
    // For example, "  abc  " has 7 raw characters and trims to "abc", so it can be saved, while 25
    // spaces fail both checks: empty after trimming and too long.
    val canSave = trimmedName.isNotEmpty() && !tooLong
    // On save, a missing tag is replaced by a Tag built from fixed defaults; a blank emoji becomes
    // null, a blank color falls back to the first TagPalette color, and the template text is kept
    // untrimmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSave(
                        (tag ?: Tag(0L, "", "", null, false, 0, null)).copy(
                            name = trimmedName,
                            emoji = emoji.trim().takeIf { it.isNotEmpty() },
                            colorHex = colorHex.trim().takeIf { it.isNotEmpty() } ?: TagPalette.colors.first(),
                            whatsappTemplate = text
                        )
                    )
                },
                enabled = canSave
            ) {
                Text("Guardar")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancelar")
            }
        },
        title = {
            Text(if (tag == null) "Nueva etiqueta" else "Editar etiqueta")
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // isError marks only the length limit; an empty name shows no error but still
                // disables Save.
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("Nombre") },
                    isError = tooLong,
                    singleLine = true
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The swatch is always drawn as selected and does nothing when clicked; it
                    // previews whatever is typed in the color field.
                    ColorSwatch(
                        hex = colorHex,
                        selected = true,
                        onClick = {}
                    )
                    // The color text is stored as typed and is trimmed only when saving.
                    OutlinedTextField(
                        value = colorHex,
                        onValueChange = { colorHex = it },
                        label = { Text("Color") },
                        singleLine = true
                    )
                }
                // Multi-line field whose text is saved as is, without trimming.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = { Text("Texto de WhatsApp") }
                )
                // Picking an emoji replaces the stored one; the grid offers no way back to an
                // empty emoji.
                EmojiGrid(
                    selected = emoji,
                    onSelect = { emoji = it }
                )
            }
        },
        containerColor = ColorPalette.surface
    )
}

/**
 * Draws a circular swatch for a hex string, larger and with a thicker accent border when selected,
 * and a thin outline otherwise.
 */
@Composable
internal fun ColorSwatch(
    hex: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val color = remember(hex) {
        // parseColor throws on text it cannot read, such as a partly typed value; runCatching
        // turns that into the neutral color, and remember(hex) reparses only when the text
        // changes.
        runCatching { Color(AndroidColor.parseColor(hex)) }.getOrDefault(BaseColors.neutral)
    }
    Box(
        modifier = Modifier
            .size(if (selected) 36.dp else 32.dp)
            .background(color, CircleShape)
            .border(
                width = if (selected) 3.dp else 1.dp,
                color = if (selected) ColorPalette.accent else ColorPalette.outline,
                shape = CircleShape
            )
            .clickable(onClick = onClick)
    )
}

@Composable
internal fun EmojiGrid(
    selected: String,
    onSelect: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // chunked(8) gives rows of up to eight entries, so the 32 entries in TagEmojis make 4 full
        // rows.
        TagEmojis.chunked(8).forEach { row ->
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                row.forEach { em ->
                    val isSelected = em == selected
                    EmojiCell(
                        text = em,
                        selected = isSelected,
                        onClick = { onSelect(em) },
                        modifier = null
                    )
                }
            }
        }
    }
}
