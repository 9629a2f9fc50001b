/*
 * Pairs a vector image with an integer of configuration flags.
 */
package app.resources

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
