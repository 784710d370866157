package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list made with the given initial capacity; {@link TaggedList} wraps it unmodifiable.
 */
public final class ListSource {
    public final List list;

    public ListSource(int initialCapacity) {
        this.list = new ArrayList(initialCapacity);
    }
}
