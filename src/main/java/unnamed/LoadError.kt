package unnamed

/**
 * Why the virtual top-up screen's load failed, as its card events carry it in a DataState
 * (CardLoadBalanceCollector kind 0): an [ErrorKind] or an [ErrorWithMessage].
 */
interface LoadError
