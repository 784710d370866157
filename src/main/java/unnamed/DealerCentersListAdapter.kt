package unnamed

/** The dealer centers list's adapter, under the name DealerCentersCollector6 gives it. */
typealias DealerCentersListAdapter = DealerCentersAdapter
