/*
 * AbstractMap base that leaves storage to subclasses: entries are counted and reachable by index,
 * keys are inserted as Comparable, and there are separate rebuild and trim steps.
 */
package unnamed;

import java.util.AbstractMap;

public abstract class IndexedMap extends AbstractMap {
    public static final int NO_FLAGS = 0;

    public abstract int count();

    public abstract Object entryAt(int index);

    public abstract Object insert(Comparable key, Object value);

    public abstract Object removeEntry(Object key);

    public abstract void rebuild();

    public abstract Object lookup(Object key);

    public abstract void trim();
}
