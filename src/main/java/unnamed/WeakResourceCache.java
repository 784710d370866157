package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps a reference to the active resources as well as notifies the given {@link
 * ResourceListener} when they've been cleaned up and collected. This cache holds onto weak
 * references to the resources themselves so as to allow them to be garbage collected.
 */
public final class WeakResourceCache {
	public final HashMap<Key, KeyedWeakReference> referenceMap = new HashMap<>();
	public final ReferenceQueue<ResourceResult> referenceQueue = new ReferenceQueue<>();
	/**
	 * This single thread runs the cleanup task started in the constructor.
	 */
	public final Executor executor = Executors.newSingleThreadExecutor(new CleanupThreadFactory(0));
	public final boolean trackingEnabled = false;
	public ResourceListener listener;

	public WeakResourceCache() {
		executor.execute(new CleanupRunnable(this, 9));
	}

	public final synchronized void put(Key key, ResourceResult result) {
		KeyedWeakReference clhCacheKey =
				new KeyedWeakReference(key, result, referenceQueue, trackingEnabled);
		// A replaced entry loses its strong resource and is cleared, so nothing is reported for it
		// later.
		KeyedWeakReference previous = referenceMap.put(key, clhCacheKey);
		if (previous != null) {
			previous.resource = null;
			previous.clear();
		}
	}

	public final void cleanupReference(KeyedWeakReference reference) {
        Resource released;
        synchronized (this) {
            referenceMap.remove(reference.key);
            // The listener is told only about references whose tracking flag is set and that still
            // hold a resource.
            if (!reference.tracking || reference.resource == null) {
                return;
            }
            released = reference.resource;
        }
        // The listener runs outside the lock, so it may call back into this cache.
        ResourceResult callback =
                new ResourceResult(released, true, false, reference.key, listener);
        listener.onResourceReleased(reference.key, callback);
    }
}
