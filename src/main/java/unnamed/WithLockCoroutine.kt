package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * Runs the action in its own coroutine scope while holding the mutex.
 */
suspend fun WithLockCoroutine(mutex: Mutex, action: suspend CoroutineScope.() -> Unit) {
    // The lock is taken before try, so a cancelled lock() never reaches unlock().
    mutex.lock()
    try {
        coroutineScope(CoroutineScopeInvoker(action))
    } finally {
        mutex.unlock()
    }
}
