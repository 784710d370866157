/*
 * Holds one static raw ThreadLocal; each thread reading it sees its own value.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
