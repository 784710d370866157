/*
 * A handler node attached to a CancelableJob that can remove itself from that job. dispose reads
 * the job state in a loop. If the state is this very node, it swaps it for EMPTY_STATE with
 * compare-and-set. If the state holds a list of child nodes, it marks this node's link as removed.
 * job must be assigned before dispose, parent or toString is used.
 */
package unnamed

abstract class JobCancellationNode : LinkedNode(), Disposable, ChildHandleOwner, SuspendFunction1 {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var job: CancelableJob

    final override fun getChildList(): ChildHandle? {
        return null
    }

    final override fun retainOnCancel(): Boolean {
        return true
    }

    final override fun dispose() {
        val parentJob = job
        while (true) {
            // Re-read on every pass, because a failed compare-and-set means another thread changed
            // the state.
            val state = parentJob.currentState()
            if (state is JobCancellationNode) {
                if (state !== this) {
                    // Another node is the single handler, so this node is not attached directly
                    // and there is nothing to remove.
                    return
                }
                // this node is the job's only handler: reset the job state
                val empty = JobState.EMPTY_STATE
                var result = false
                do {
                    if (CancelableJob.stateUpdater.compareAndSet(parentJob, state, empty)) {
                        result = true
                        break
                    }
                } while (CancelableJob.stateUpdater.get(parentJob) === state)
                if (result) {
                    return
                }
            } else {
                if (state is ChildHandleOwner && state.getChildList() != null) {
                    // unlink this node from the job's node list
                    while (true) {
                        val next = next()
                        if (next is ChildRef) {
                            // A ChildRef successor means this node's link is already marked, so
                            // removal is finished.
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val node = next as LinkedNode
                        // Reuses a ChildRef already cached on the successor, or creates one and
                        // stores it with lazySet so later attempts share the same object.
                        var ref = LinkedNode.nodeUpdater.get(node) as ChildRef?
                        if (ref == null) {
                            ref = ChildRef(node)
                            LinkedNode.nodeUpdater.lazySet(node, ref)
                        }
                        var swapped = false
                        while (true) {
                            if (LinkedNode.headUpdater.compareAndSet(this, next, ref)) {
                                swapped = true
                                break
                            }
                            // Head moved, so retry with the new successor; otherwise spin on the
                            // same compare-and-set.
                            if (LinkedNode.headUpdater.get(this) !== next) {
                                break
                            }
                        }
                        if (swapped) {
                            // After this node's link is marked, the successor is asked to fix its
                            // back-reference.
                            node.updatePrev()
                            return
                        }
                    }
                }
                return
            }
        }
    }

    open val parent: JobElement?
        get() = job

    /**
     * Produces text such as "SomeNode@1a2b[job@3c4d]", using hex identity addresses of the node
     * and its job.
     */
    final override fun toString(): String {
        return "${javaClass.getSimpleName()}@${ViewBindings.hexAddress(this)}[job@${
            ViewBindings.hexAddress(
                job
            )
        }]"
    }

    abstract fun handle(cause: Throwable?)
}
