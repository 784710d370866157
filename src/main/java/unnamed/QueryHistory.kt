package unnamed

/** One row of the QueryHistory table; the query text is the key. */
data class QueryHistory(
    @JvmField val query: String,
    @JvmField val description: String,
    @JvmField val customValue: String,
    @JvmField val type: QueryType,
    @JvmField val addedDate: String,
    @JvmField val city: Int
)
