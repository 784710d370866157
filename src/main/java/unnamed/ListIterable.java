/*
 * Makes a list usable wherever an Iterable is needed by handing out the list's own iterator; the
 * list is kept, not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListIterable implements Iterable {
    public final List items;

    public ListIterable(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
