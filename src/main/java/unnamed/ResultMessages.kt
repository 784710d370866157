package unnamed

/** The failure's message (empty when it has none, or for a success). */
val ApiResult<*>.errorMessage: String
    get() = when (this) {
        is ErrorResult -> message
        is ApiResult.Error -> error.message
        is ApiResult.Failed -> error.message
        else -> null
    }.orEmpty()
