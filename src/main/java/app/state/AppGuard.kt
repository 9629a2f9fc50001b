package app.state

/** Marker type of the application's one-time start guard, [SeldeTiaAppGuard]. */
interface AppGuard
