package app.export2

import app.calllog.MessageTemplate
import app.calllog.Tag

/**
 * Key of one lazy-list item, by kind: 1 a tag's id (tag choices), 3 a message template's id
 * (templates screen).
 */
class ItemKeyProvider(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        1 -> (item as Tag).id
        3 -> (item as MessageTemplate).id
        else -> error("ItemKeyProvider kind $kind is not a key kind")
    }
}
