/*
 * Holds three untyped slots that the two constructors fill in different orders. dispatchRequest
 * turns a held request into a disk-cache entry.
 */
package unnamed;

public final class PendingRequest {
    public Object request;
    public Object target;
    public Object callback;

    public PendingRequest(DataEncoder keyIterator, Object pendingRequests, OptionsMap options) {
        this.request = keyIterator;
        this.target = pendingRequests;
        this.callback = options;
    }

    public final void dispatchRequest(DiskCacheSource downloadEngine, OptionsMap callback) {
        // The finally block releases the held callback even when the cache put throws, so each
        // call releases it once.
        try {
            // Stores a new PendingRequest under the held request, built from the held target, the
            // held callback and the given options. The casts throw ClassCastException when the
            // slots hold other types.
            downloadEngine.getDiskCache().put((mr1) this.request, new PendingRequest((ResourceDataEncoder) this.target, (ReferenceCountedHolder) this.callback, callback));
        } finally {
            ((ReferenceCountedHolder) this.callback).release();
        }

    }

    /**
     * This constructor fills the slots in reverse of the first one: its first argument goes to
     * callback and its last to request.
     */
    public PendingRequest(ResourceDispatcher target, PendingCallbacks pendingCallbacks, RequestResult result) {
        this.callback = target;
        this.target = pendingCallbacks;
        this.request = result;
    }
}
