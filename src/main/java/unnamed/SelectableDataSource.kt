package unnamed

/**
 * [TransitDataRepository] as the station and route screens hold it. Only the type is needed by
 * them; the repository's calls (and their result types) are declared with its mending.
 */
interface SelectableDataSource
