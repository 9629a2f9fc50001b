package lists

/**
 * Item key of a lazy list (`items(count, key = …)`): the key of the item at an index is [mapper]
 * applied to that item of [list]. Kinds 14 (docs list), 18 (My contacts) and 21 (bulk-blast
 * template picker) are the key lambdas of app/call/tags/CallScreenLambda.kt.
 */
class MultiCaseLambda(
    private val kind: Int,
    private val mapper: Function1<Any?, Any?>,
    private val list: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        14, 18, 21 -> mapper(list[index]) as Any
        else -> error("MultiCaseLambda kind $kind is not a list key kind")
    }
}
