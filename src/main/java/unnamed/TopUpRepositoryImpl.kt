/*
 * Wraps the operator and top-up order API calls into Success or ErrorResult3 results. Each call
 * awaits the Retrofit response and succeeds only when the body's result field is non-null.
 */
package unnamed

import retrofit2.awaitResponse

class TopUpRepositoryImpl(val api: AppApiService) : GreenPayRepository {

    override suspend fun fetchOperators(): Result<List<*>> {
        val result = api.getOperators().awaitResponse()
        val operators = result.body()?.result
        val tryResult: Result<List<*>> = if (operators != null) {
            Success(operators)
        } else {
            // The error text comes from the body when it is a BaseModel and otherwise from the
            // HTTP status message, so a missing body falls back to result.message().
            ErrorResult3(
                if (result.body() is BaseModel) {
                    Throwable((result.body() as BaseModel).message)
                } else {
                    Throwable(result.message())
                }
            )
        }
        return tryResult
    }

    override suspend fun startTopUpOrder(orderRequest: GreenPayStartTopUpOrderRequest): Result<GreenPayStartTopUpOrderResult> {
        val result = api.greenPayStartTopUpOrder(orderRequest).awaitResponse()
        val order = result.body()?.result
        return if (order != null) {
            Success(order)
        } else {
            ErrorResult3(
                if (result.body() is BaseModel) {
                    Throwable((result.body() as BaseModel).message)
                } else {
                    Throwable(result.message())
                }
            )
        }
    }
}
