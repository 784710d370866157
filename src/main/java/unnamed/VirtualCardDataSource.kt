package unnamed

/** The name VirtualCardRepository's interface had before it was joined with [ProfileRepository]. */
typealias VirtualCardDataSource = ProfileRepository
