/*
 * Sends an emitted value to one of five receivers, chosen by kind, and casts owner to the type
 * that kind expects. Kinds 1 and 3 ignore the data, kind 2 reads it as a Boolean, kind 4 as a
 * Number and the default kind as nullable text.
 */
package app.call.state

// Library kinds of the R8-merged CallStateCollector (kinds 1-4: Compose/navigation internals under
// R8 names t_2, H_2, o1.N_2, u0_2; kind 5: AiSuggestionService.process, which nothing declares),
// moved here verbatim from CallStateCollector.kt. Does not compile.

import H1.H_2
import N.t_2
import navigation.NavigationAction
import navigation.NavigationRequests
import suggestions.AiSuggestionService
import x0.u0_2
import android.os.Build
import android.view.View

private class CallStateCollectorLibraryKinds(val owner: Any, val kind: Int) {
    suspend fun emit(data: Any?) {
        when (kind) {
            1 -> { val activity = owner as t_2
                // Runs only on API 34 and above.
                if (Build.VERSION.SDK_INT >= 34) N.i_2.a.a(activity.I(), activity.c as View)
            }
            // A false value does nothing. On true, the home request flag is reset only after the
            // navigation call has been made.
            2 -> if (data as Boolean) { val navigator = owner as H_2; navigator.l("home", NavigationAction(navigator, 5)); NavigationRequests.homeRequested.value = false }
            3 -> { val vm = owner as o1.N_2; if (vm.g.s() !is o1.O_2) o1.N_2.c(vm, true) }
            4 -> (owner as u0_2).a.setFloatValue((data as Number).toFloat())
            else -> { val text = data as String?; if (text != null) (owner as AiSuggestionService).process(text) }
        }
    }
}
