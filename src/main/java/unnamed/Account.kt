package unnamed

/**
 * An amount the virtual top-up screen offers (its balanceState list): the loading amount
 * parameters' result (CardLoadBalanceSelectLoader sets them, CardLoadBalanceCollector kind 1 shows
 * them as amount buttons).
 */
typealias Account = LoadingAmountParameterResult
