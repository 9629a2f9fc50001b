package phonewindow

import android.view.View
import android.view.Window
import phonewindow.reflect.decorViewClass
import phonewindow.reflect.windowField

/**
 * Unsynchronized lazy, so concurrent first reads may each build it.
 */
private val windowClass by lazy(LazyThreadSafetyMode.NONE) { Window::class.java }

/**
 * The window behind this view's root, or null when the root is not a decor view
 * or the window field could not be resolved.
 */
val View.phoneWindow: Window?
    get() {
        // The root view is checked, not this view.
        val decorView = rootView

        if (decorViewClass?.isInstance(decorView) != true) return null
        val field = windowField ?: return null

        // Returns null if the decor view holds no window in that field.
        return field.get(decorView) as Window?
    }
