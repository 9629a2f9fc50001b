package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons that the call row builds once and then reuses. */
object IconKit {
    /** AutoMirrored.Filled.CallMade. */
    var callMadeCache: ImageVector? = null

    /** AutoMirrored.Filled.CallMissed. */
    var callMissedCache: ImageVector? = null

    /** Filled.StarBorder. */
    var starBorderCache: ImageVector? = null
}
