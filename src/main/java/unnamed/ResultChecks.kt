package unnamed

/*
 * Checks the screens make on a repository result and its failure. A failed response's failure is
 * a [ResponseError] carrying the server's status code (see toThrowable); the checks read that code:
 * 401 asks for a sign-in, 403 is a call a guest may not make, 404 an unknown card, and 2 is the
 * code the card screens show the server's own message for (the "Junebug" case, as 3 is
 * "JabataKnows").
 */

val ApiResult<*>.isSuccess: Boolean get() = this is ApiResult.Success

val ApiResult<*>.isError: Boolean get() = this is ApiResult.Error || this is ApiResult.Failed

/** A success's data; null for a failure. */
val ApiResult<*>.data: Any? get() = (this as? ApiResult.Success<*>)?.value

/** A failure's throwable; null for a success. */
val ApiResult<*>.error: Throwable?
    get() = when (this) {
        is ApiResult.Error -> this.error
        is ApiResult.Failed -> this.error
        else -> null
    }

/** The failure's status code, or 0 when it has none. */
fun ApiResult<*>.getErrorCode(): Int = error?.statusCode() ?: 0

/** The server's status code of a failed response, or null for another failure. */
fun Throwable.statusCode(): Int? = (this as? ResponseError)?.code

fun Throwable.cardNotFound(): Boolean = statusCode() == 404

fun Throwable.open__sign_in_redirect(): Boolean = statusCode() == 401

fun Throwable.occursPotentiallyGuestUserAccess(): Boolean = statusCode() == 403

fun Throwable.isJunebug(): Boolean = statusCode() == 2

/** The server's message of a [isJunebug] failure. */
fun Throwable.getJunebugErrorMessage(): String? = if (isJunebug()) message else null
