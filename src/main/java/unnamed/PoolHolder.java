/*
 * Exposes one static ObjectPool, built with 24, shared by every implementer.
 */
package unnamed;

public interface PoolHolder {

    ObjectPool pool = new ObjectPool(24);
}
