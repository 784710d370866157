package unnamed

import retrofit2.Response

/** True for an HTTP 2xx response whose body, when it is an [ApiResponse], carries StatusCode 200. */
fun Response<*>.isSuccessResponse(): Boolean =
    isSuccessful && (body() as? ApiResponse)?.statusCode.let { it == null || it == 200 }

/**
 * The failure this response stands for: the server's Message and StatusCode when the body is an
 * [ApiResponse], else the HTTP status message and code.
 */
fun Response<*>.toThrowable(): Throwable {
    val body = body()
    return if (body is ApiResponse) ResponseError(body.statusCode, body.message) else ResponseError(code(), message())
}

/** A failed response: its message and the status code it came with. */
class ResponseError(val code: Int, message: String?) : Throwable(message)

/** An [ErrorResult3] carrying [toThrowable]. */
fun Response<*>.getErrorResult(): ErrorResult3 = ErrorResult3(toThrowable())
