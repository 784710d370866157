/*
 * Passes a task's completion to a continuation: a failure resumes it with a wrapped exception, a
 * canceled task cancels it, and any other result resumes it.
 */
package unnamed;

public final class ContinuationTaskListener implements TaskCompleteCallback {
    public final ResumableContinuation continuation;

    public ContinuationTaskListener(ContinuationWrapper continuationWrapper) {
        this.continuation = continuationWrapper;
    }

    @Override
    public final void onComplete(TaskResponse response) {
        Exception exception = response.getException();
        if (exception == null) {
            // The exception is checked first, so a failed task is never reported as canceled.
            if (((CompletedTask) response).canceled) {
                this.continuation.cancel(null);
            } else {
                this.continuation.resumeWith(response.getResult());
            }
        } else {
            this.continuation.resumeWith(CommonUtils.toFailure(exception));
        }
    }
}
