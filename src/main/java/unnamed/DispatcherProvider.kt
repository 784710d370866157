package unnamed

import kotlin.coroutines.CoroutineContext

/*
 * The ViewModels' dispatchers are the LogContext that the component hands them (its io, main,
 * main-immediate and default coroutine contexts, each carrying the log context); some files name
 * it DispatcherProvider or AppDispatchers and ask for the contexts as io()/main()/default().
 */
typealias DispatcherProvider = LogContext
typealias AppDispatchers = LogContext

fun LogContext.io(): CoroutineContext = ioCoroutineContext
fun LogContext.main(): CoroutineContext = mainCoroutineContext
fun LogContext.default(): CoroutineContext = defaultCoroutineContext
