package unnamed

/**
 * GreenPay mobile-money top-up: the operators to choose from and the start of a top-up order
 * (Payment/GetOperators, Payment/StartTopUpOrder). [TopUpRepositoryImpl] implements it over
 * the backend.
 */
interface GreenPayRepository {

    suspend fun fetchOperators(): Result<List<*>>

    suspend fun startTopUpOrder(orderRequest: GreenPayStartTopUpOrderRequest): Result<GreenPayStartTopUpOrderResult>
}
