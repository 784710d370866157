package unnamed

/**
 * The payment screen's access to the backend: the Masterpass token and unlink calls are made
 * on [api] by the payment helpers.
 */
class PaymentRepository(@JvmField val api: AppApiService)
