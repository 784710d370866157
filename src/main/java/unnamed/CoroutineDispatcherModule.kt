package unnamed

/**
 * The name some ViewModels give the coroutine contexts the DI component hands them
 * ([CardImageResolver]: getIoCoroutineContext(), getDefaultCoroutineContext()...).
 */
typealias CoroutineDispatcherModule = CardImageResolver
