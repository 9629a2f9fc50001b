package app.compose.util

import androidx.compose.runtime.Composer
import app.export.ChannelFactory

// Restart lambda that calls renderContent again with the captured arguments.
class ContentLambda(
    private val enabled: Boolean,
    private val callback: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Every restart forces bit 0 of changed on; the restart argument i is ignored.
        ChannelFactory.renderContent(enabled, callback, composer, changed or 1, defaults)
    }
}
