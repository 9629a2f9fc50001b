/*
 * Passes haptic requests on to a Compose view.
 */
package app.ui.haptics;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

public final class HapticFeedbackHandler implements HapticFeedback {
    public final AndroidComposeView view;

    public HapticFeedbackHandler(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    public final void performHaptic(int i) {
        // Only types 0 and 9 reach the view, each with the same constant; any other value does
        // nothing.
        boolean z = i == 0;
        if (z) {
            this.view.performHapticFeedback(0);
        } else if (i == 9) {
            this.view.performHapticFeedback(9);
        }
    }
}
