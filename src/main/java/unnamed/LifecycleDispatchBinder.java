/*
 * Binds a dispatch queue to a lifecycle: an observer built with the parent job is added to the
 * lifecycle, and dispose removes it, then finishes and drains the queue. If the lifecycle is
 * already destroyed at construction, the parent job is cancelled and dispose runs at once, so no
 * observer is added.
 */
package unnamed;

public final class LifecycleDispatchBinder {
    public final ResourceProvider lifecycle;
    public final LifecycleState2 minState;
    public final ResultChannel dispatchQueue;
    public final LifecycleObserverAdapter observer;

    public LifecycleDispatchBinder(ResourceProvider lifecycle, LifecycleState2 minState, ResultChannel dispatchQueue, JobElement parentJob) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(minState, "minState");
        Intrinsics.checkNotNullParameter(dispatchQueue, "dispatchQueue");
        this.lifecycle = lifecycle;
        this.minState = minState;
        this.dispatchQueue = dispatchQueue;
        LifecycleObserverAdapter observer = new LifecycleObserverAdapter(1, this, parentJob);
        this.observer = observer;
        // Reads the state field directly, so the lifecycle passed in must be a LifecycleRegistry
        // or this cast fails.
        if (((LifecycleRegistry) lifecycle).state == LifecycleState2.DESTROYED) {
            parentJob.cancel(null);
            dispose();
        } else {
            lifecycle.addObserver(observer);
        }
    }

    public final void dispose() {
        this.lifecycle.removeObserver(this.observer);
        ResultChannel dispatchQueue = this.dispatchQueue;
        // The queue is marked finished before drain runs, so drain sees it as finished.
        dispatchQueue.finished = true;
        dispatchQueue.drain();
    }
}
