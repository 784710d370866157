package unnamed

/** Progress of a request that the screen shows on its button: running, done, or failed. */
sealed class FileUploadStateEvent {
    object Loading : FileUploadStateEvent()
    class Success(val value: Any?) : FileUploadStateEvent()
    class Error(val error: Throwable) : FileUploadStateEvent()
}
