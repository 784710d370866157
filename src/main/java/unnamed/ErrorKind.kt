package unnamed

/**
 * The load failures of the virtual top-up screen without a message of their own: FAILED and
 * NOT_FETCHED show the "parameters not fetched" dialog, ZERO clears the totals and the amounts, and
 * GENERIC changes nothing on the screen (CardLoadBalanceCollector kind 0).
 */
enum class ErrorKind : LoadError {
    FAILED,
    NOT_FETCHED,
    ZERO,
    GENERIC
}
