package app.data

/** The app's preferences as the container hands them out (SingletonProvider id 51). */
interface PreferencesSource
