/*
 * A holder marked locked defers recycling: recycle only records the release request, and unlock
 * then performs the recycle. A real recycle passes the call to the delegate, drops the delegate,
 * and releases the holder back into the static POOL.
 */
package unnamed;

/**
 * A wrapper resource that allows the recycling of the wrapped resource to be put off until it is no
 * longer needed.
 */
public final class ReferenceCountedHolder implements Resource, Poolable {
    public static final Pool
            POOL =
            ActivityNavigator.createPool(20, new MultiTypeResourceHandler(1));
    public final StateLock lock = new StateLock();
    public Resource delegate;
    public boolean locked;
    public boolean releaseRequested;

    public final synchronized void unlock() {
        lock.check();
        // Unlocking twice throws; a recycle requested while locked runs here.
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (releaseRequested) {
            recycle();
        }
    }

    @Override
    public final Object get() {
        return delegate.get();
    }

    @Override
    public final int getSize() {
        return delegate.getSize();
    }

    @Override
    public final StateLock getStateVerifier() {
        return lock;
    }

    @Override
    public final Class getResourceClass() {
        return delegate.getResourceClass();
    }

    @Override
    public final synchronized void recycle() {
        this.lock.check();
        this.releaseRequested = true;
        if (this.locked) {
            return;
        }

        // After this, delegate is null, so get, getSize and getResourceClass fail until a new
        // delegate is set.
        this.delegate.recycle();
        this.delegate = null;
        POOL.release(this);
    }
}
