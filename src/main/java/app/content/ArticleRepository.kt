/*
 * Each public call lists the docs assets again and reads the files on demand, with no cache.
 * search reads the file of any article whose title does not match a second time, to check its
 * body.
 */
package app.content

import android.content.Context

/**
 * The in-app help articles, read from the markdown assets `docs/<id>.md`: the first line
 * `# Title` is the title, the rest the body.
 */
class ArticleRepository {

    /** Every article, ordered by id (the ids start with a number). */
    fun list(context: Context): List<ArticleMeta> =
        ids(context).map { id ->
            val article = read(context, id)
            // The excerpt is the first non-blank line of the body, trimmed; a body with no such
            // line gives an empty excerpt.
            ArticleMeta(article.id, article.title, article.body.lineSequence().firstOrNull { it.isNotBlank() }.orEmpty().trim())
        }

    /** The articles whose title or body contains [query] (any case). */
    fun search(context: Context, query: String): List<ArticleMeta> =
        list(context).filter { meta ->
            meta.title.contains(query, ignoreCase = true) || read(context, meta.id).body.contains(query, ignoreCase = true)
        }

    /** The article [id], or null when no such asset exists. */
    fun article(context: Context, id: String): ArticleContent? =
        if (id in ids(context)) read(context, id) else null

    /**
     * Only .md names count, and they sort as strings, so "10-x" comes before "2-y".
     */
    private fun ids(context: Context): List<String> =
        context.assets.list(DIR).orEmpty().filter { it.endsWith(EXT) }.map { it.removeSuffix(EXT) }.sorted()

    private fun read(context: Context, id: String): ArticleContent {
        val text = context.assets.open("$DIR/$id$EXT").bufferedReader().use { it.readText() }
        val firstLine = text.lineSequence().first()
        return if (firstLine.startsWith("# ")) {
            // For "# Intro\nText" the title is "Intro" and the body is "Text"; a file with only a
            // title line has an empty body.
            ArticleContent(id, firstLine.removePrefix("# ").trim(), text.substringAfter('\n', "").trim())
        } else {
            // Without a "# " first line, the id becomes the title and the whole trimmed text
            // becomes the body.
            ArticleContent(id, id, text.trim())
        }
    }

    private companion object {
        const val DIR = "docs"
        const val EXT = ".md"
    }
}
