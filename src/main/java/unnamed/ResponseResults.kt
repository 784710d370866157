package unnamed

import retrofit2.Response

/** True for an HTTP 2xx response. */
fun Response<*>.isSuccessResponse(): Boolean = isSuccessful

/**
 * The failure this response stands for: the server's Message when the body is an
 * [ApiResponse], else the HTTP status message.
 */
fun Response<*>.toThrowable(): Throwable {
    val body = body()
    return if (body is ApiResponse) Throwable(body.message) else Throwable(message())
}

/** An [ErrorResult3] carrying [toThrowable]. */
fun Response<*>.getErrorResult(): ErrorResult3 = ErrorResult3(toThrowable())
