package app.compose.util

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import e.F_2
import e.G_2

// Owner CompositionLocal with a null default.
val ownerLocal: ProvidableCompositionLocal<F_2?> = compositionLocalOf { null }

// Looks up the owner in the composition local, then along the view tree, then along the context wrappers.
@Composable
fun resolveOwner(): F_2? {
    // An explicitly provided owner wins over both the view tree and the context lookups.
    ownerLocal.current?.let { return it }
    val view = LocalView.current
    (b8.n_2.O(b8.n_2.U(b8.n_2.R(view, G_2.i), G_2.p)) as F_2?)?.let { return it }
    var context: Context? = LocalContext.current
    // Unwraps context wrappers until one is an F_2; reaching a non-wrapper context ends the search
    // with null.
    while (context is ContextWrapper) {
        if (context is F_2) return context
        context = context.baseContext
    }
    return null
}
