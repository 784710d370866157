package unnamed;

import java.util.ArrayDeque;

/**
 * A pool that keeps at most maxSize released objects for reuse; {@link PoolHolder} shares one built
 * with 24.
 */
public final class ObjectPool {
    public final int maxSize;
    public final ArrayDeque pool = new ArrayDeque();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
