package app.update.model

/** A newer app version offered by the update server. */
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
)
