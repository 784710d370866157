package unnamed

import kotlinx.coroutines.withContext

// Runs DispatcherWrapperBlock on the context supplied by the screen's dispatchers wrapper
suspend fun DispatcherHostFragment.runOnDispatcher() {
    var dispatchers = this.dispatchersWrapper
    var ctx = dispatchers.dispatcherContext()
    // The trailing null argument is passed as given; this receiver is handed to the block.
    val block = DispatcherWrapperBlock(this, null)
    // Suspends until the block finishes, then resumes on the caller's own context.
    withContext(ctx, block)
}
