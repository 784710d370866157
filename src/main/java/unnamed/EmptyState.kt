package unnamed

/** A load that succeeded with nothing to show (no data, an empty list). */
object EmptyState
