/*
 * Sends a PostHog event only once the guard's processed flag is set. Before that, the event is
 * simply not sent.
 */
package app.ui.screens

import app.export.ChannelFactory
import app.state.SeldeTiaAppGuard
import com.posthog.PostHog

/**
 * Sends the auth analytics [event] to PostHog once analytics has been set up (the tracker's
 * `processed` flag, as for `PostHog.identify`/`reset` in the sign-in and sign-out actions).
 */
fun ChannelFactory.logEvent(tracker: SeldeTiaAppGuard, event: String) {
    if (tracker.processed.get()) {
        PostHog.capture(event)
    }
}
