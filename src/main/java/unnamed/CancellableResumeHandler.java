/*
 * Cancellation handler that continues a job's completion. When invoked, it looks for the child
 * after the given one and tries to wait on it. If there is no next child, or waiting is refused,
 * it finalizes the job's state with the stored value and runs the after-completion step.
 */
package unnamed;

public final class CancellableResumeHandler extends JobCancellationNode {
    public final CancelableJob continuation;
    public final FinishingState resumeFn;
    public final ChildNode cause;
    public final Object value;

    public CancellableResumeHandler(CancelableJob continuation, FinishingState resumeFn, ChildNode cause, Object value) {
        this.continuation = continuation;
        this.resumeFn = resumeFn;
        this.cause = cause;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the cancellation throwable, and the result is always the Unit instance.
        onCancelled((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void onCancelled(Throwable error) {
        CancelableJob job = this.continuation;
        // Forces a NullPointerException if the job is null.
        job.getClass();
        ChildNode next = CancelableJob.nextChild(this.cause);
        FinishingState state = this.resumeFn;
        Object value = this.value;
        // A successful wait hands completion to that child, so finalizing here happens only when
        // no child is left to wait for.
        if (next == null || !job.tryWaitForChild(state, next, value)) {
            job.afterCompletion(job.finalizeState(state, value));
        }
    }
}
