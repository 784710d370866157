package unnamed;

public final class ForwardingListener
implements ResultListener {
    public final ContinuationWrapper delegate;

    public ForwardingListener(ContinuationWrapper continuationWrapper) {
        this.delegate = continuationWrapper;
    }

    /**
     * The status and code are passed to the wrapped continuation unchanged.
     */
    @Override
    public final void onResult(ResultStatus status, int i) {
        this.delegate.onResult(status, i);
    }
}
