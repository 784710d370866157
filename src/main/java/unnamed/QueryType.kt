package unnamed

/** What a query-history entry was about, stored by name in the `type` column of QueryHistory. */
enum class QueryType {
    ROUTE,
    STATION,
    CARD,
    DEALER
}
