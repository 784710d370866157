/*
 * Memoizes the map's hash code and clears the memo in each overridden mutating call (clear, i, j,
 * k, put), so hashCode recomputes after a change instead of returning a stale value.
 */
package unnamed;

public final class CachedHashArrayMap extends ParcelCache {
    public int cachedHashCode;

    protected CachedHashArrayMap() {
        super(null);
    }

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // Zero doubles as "not computed yet", so a map whose real hash is 0 is rehashed on every
        // call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final void i(ParcelCache array) {
        this.cachedHashCode = 0;
        super.i(array);
    }

    @Override
    public final Object j(int i) {
        this.cachedHashCode = 0;
        return super.j(i);
    }

    @Override
    public final Object k(int index, Object element) {
        this.cachedHashCode = 0;
        return super.k(index, element);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHashCode = 0;
        return super.put(obj, obj2);
    }
}
