package unnamed

/** A plain screen state with no data, such as the latest-transactions load of the card detail. */
abstract class SimpleState
