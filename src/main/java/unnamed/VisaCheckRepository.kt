package unnamed

import retrofit2.awaitResponse

class VisaCheckRepository(
    val api: AppApiService
) {

    suspend fun checkVisaAwait(request: CheckVisaRequest): Result<Any?> {
        val response = api.checkVisa(request).awaitResponse()

        val body = response.body()
        // Success needs both a body status code of 200 and a non-null result; anything else is an
        // error.
        if (body?.statusCode == 200 && body.result != null) {
            return  Success(
                body.result
            )
        } else {
            // A BaseModel body supplies the message; otherwise the HTTP status message is used.
            val throwable = when (response.body()) {
                is BaseModel -> Throwable((response.body() as BaseModel).message)
                else -> Throwable(response.message())
            }

            return ErrorResult3(throwable)

        }
    }
}
