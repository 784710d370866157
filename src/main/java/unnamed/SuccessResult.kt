package unnamed

/** The success side of a repository result, beside [ErrorResult]: a [Success] with the data. */
typealias SuccessResult<T> = Success<T>
