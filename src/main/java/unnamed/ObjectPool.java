package unnamed;

/**
 * A pool of reusable objects that keeps at most maxSize of them; {@link PoolHolder} shares one
 * built with 24.
 */
public final class ObjectPool {
    public final int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
