package app.navigation

import app.call.state.CallStateCollector

// Collects the shared events for as long as the caller's scope is active; never returns normally.
private suspend fun deferredStartSuspend(navController: H1.H_2) {
    // The 2 selects which body CallStateCollector runs on each event.
    AppServices.events.collect(CallStateCollector(navController, 2))
}
