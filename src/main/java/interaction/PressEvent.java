/*
 * Marker type for press events, usable wherever Compose expects an Interaction.
 */
package interaction;

import androidx.compose.foundation.interaction.Interaction;

public interface PressEvent extends Interaction {
}
