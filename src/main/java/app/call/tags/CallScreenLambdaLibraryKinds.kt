/*
 * Picks one of three actions on first and second according to the lambda's kind. Kinds 7 and 11
 * act only for their effect, and every other kind treats the argument as an event.
 */
package app.call.tags

// Library kinds of the R8-merged CallScreenLambda, moved here verbatim from CallScreenLambda.kt:
// 7 is kotlinx-coroutines-android's HandlerContext timeout disposal (handler.removeCallbacks),
// 11 kotlinx.coroutines.sync's Mutex unlock-on-cancellation, the default kind a client library's
// event handler (v5.b_2, F5.c_2); all under R8 names. Stays out of the build.

private fun CallScreenLambda.libraryKinds(it: Any?): Any? {
        when (kind) {
            7 -> {
                (first as g8.d_2).i.removeCallbacks(second as H3.e_2)
            }
            11 -> {
                // The owner is read from second before first is called with it.
                val owner = (second as o8.b_2).c
                (first as o8.c_2).e(owner)
            }
            else -> {
                val event = it as v5.b_2
                // Only this branch returns a value; every other kind returns Unit.
                return (first as F5.c_2).b(event, second)
            }
        }
        return Unit
}
