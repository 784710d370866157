package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Holds the deferred that CallbackAdapter2 (kind 3) completes when its task finishes. */
class DeferredHolder(val deferred: CompletableDeferred<Any?>)
