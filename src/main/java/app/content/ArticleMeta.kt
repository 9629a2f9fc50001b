package app.content

/**
 * One help article in the docs list: its id (the asset name), title and first paragraph.
 */
data class ArticleMeta(
    val id: String,
    val title: String,
    val excerpt: String,
)
