/*
 * Forwards each onResult call, with its status and integer argument unchanged, to the delegate
 * listener given at construction.
 */
package unnamed;

public final class ForwardingListener
implements ResultListener {
    public final ResultListener delegate;

    public ForwardingListener(ResultListener continuationWrapper) {
        this.delegate = continuationWrapper;
    }

    @Override
    public final void onResult(ResultPayload status, int i) {
        this.delegate.onResult(status, i);
    }
}
