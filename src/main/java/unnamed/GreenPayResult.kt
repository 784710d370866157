package unnamed

/**
 * What the GreenPay screen is told (GreenPayViewModel.resultFlow, read by StateCollector branch
 * 15): an error or a warning with the server's message, the mobile operators to choose from, or
 * the started top-up order.
 */
sealed class GreenPayResult

class GreenPayError(val message: String) : GreenPayResult()

class GreenPayWarning(val message: String) : GreenPayResult()

class GreenPayOperators(val operators: List<*>) : GreenPayResult()

class GreenPaySuccess(val data: GreenPayStartTopUpOrderResult) : GreenPayResult()
