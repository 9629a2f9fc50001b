package app.content

/**
 * One help article opened from `docs/{articleId}`: its id, title and markdown body.
 */
data class ArticleContent(
    val id: String,
    val title: String,
    val body: String,
)
