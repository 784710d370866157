package unnamed

import com.google.android.gms.tasks.Task

/** Keeps the token requests still running, by key, so a second caller can share one. */
interface TokenRequestDeduplicator {
    val pendingRequests: MutableMap<String, Task<*>>
}
