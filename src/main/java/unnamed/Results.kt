package unnamed

/**
 * The outcome of a repository call, as the screens read it: [Success] with the data and an
 * optional server message, or an error result with the failure. Java code and the callers that
 * don't care about the data type see it as [Result3].
 */
interface Result3

/**
 * Result of a backend call. [Success] carries the value; [Failed] and [Error] carry the failure.
 * The project code names this type `Result` (see the alias below), which shadows kotlin.Result in
 * this package.
 */
abstract class ApiResult<out T> : Result3 {
    open class Success<out T>(@JvmField val value: T, @JvmField val message: String = "") : ApiResult<T>() {
        val data: T get() = value

        override fun equals(other: Any?): Boolean =
            other is Success<*> && other.javaClass == javaClass && value == other.value && message == other.message

        override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + message.hashCode()

        override fun toString(): String = "Success(data=$value, message=$message)"
    }

    open class Failed<out T>(@JvmField val error: Throwable) : ApiResult<T>() {
        override fun toString(): String = "Failed(error=$error)"
    }

    open class Error(@JvmField val error: Throwable) : ApiResult<Nothing>() {
        override fun toString(): String = "Error(error=$error)"
    }
}

typealias Result<T> = ApiResult<T>
typealias ApiSuccess<T> = ApiResult.Success<T>
typealias ApiError = ApiResult.Error

/** A successful call: [data] (also read as [value]) and the server's message, empty if none. */
class Success<out T>(data: T, message: String = "") : ApiResult.Success<T>(data, message)

/** A failed call whose HTTP status or body said no. */
class Failure<out T>(error: Throwable) : ApiResult.Failed<T>(error)

/** A failed call: [exception] (also read as [error]) and its message. */
open class ErrorResult(@JvmField val message: String, exception: Throwable) : ApiResult.Error(exception) {
    constructor(exception: Throwable) : this(exception.message.orEmpty(), exception)

    val exception: Throwable get() = error

    override fun toString(): String = "ErrorResult(message=$message, exception=$error)"
}

/** The error result that repositories build from a failed response; an [ErrorResult] as well. */
class ErrorResult3(error: Throwable) : ErrorResult(error)

/** Wraps this value in a [Success] with no message. */
fun <T> T.toSuccess(): Success<T> = Success(this)

/** A state a screen shows: [LoadingState] while a call runs, then [DataState] with its outcome. */
abstract class ViewState

open class LoadingState(@JvmField val loading: Boolean) : ViewState() {
    val value: Boolean get() = loading
    val isLoading: Boolean get() = loading

    override fun equals(other: Any?): Boolean = other is LoadingState && other.loading == loading
    override fun hashCode(): Int = loading.hashCode()
    override fun toString(): String = "LoadingState(loading=$loading)"
}

/** A load that ended in [error]: no longer loading (the smart stations' state when the stations can't be had). */
class ErrorState(@JvmField val error: Any) : LoadingState(false)

/** The active stations could not be loaded. */
object StationListError

open class DataState<out T>(@JvmField val data: T) : ViewState() {
    val value: T get() = data

    override fun equals(other: Any?): Boolean =
        other is DataState<*> && other.javaClass == javaClass && other.data == data
    override fun hashCode(): Int = data?.hashCode() ?: 0
    override fun toString(): String = "${javaClass.simpleName}(data=$data)"

    class Failure<out T>(data: T) : DataState<T>(data)
    class Error<out T>(data: T) : DataState<T>(data)
}
