/*
 * Exposes a single static Object, created once when the class loads, for callers to synchronize
 * on.
 */
package unnamed;

public abstract class SharedLock {

    public static final Object lock = new Object();
}
