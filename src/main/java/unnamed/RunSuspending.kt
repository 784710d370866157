package unnamed

/** Runs a suspending block in the caller's coroutine and returns its result. */
suspend fun <T> runSuspending(block: suspend () -> T): T = block()
