/*
 * Holds a ReentrantLock alongside a public int count.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CountingLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
