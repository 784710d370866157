/*
 * Walks the entries of a map; kind is set to 0 by the ArrayBackedMap constructor and to 1 by the
 * IndexedMap one, and it selects which map class the casts assume. For an ArrayBackedMap the walk
 * runs through its entries list and then hands over to an iterator on the overflowEntries entry
 * set. next and remove share index and canRemove, so remove acts on the entry returned last.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public Iterator delegate;
    public boolean canRemove;
    /**
     * Starts at -1 so the first next() reads list position 0.
     */
    public int index;
    public final AbstractMap map;
    public int kind;

    public MapEntryIterator(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.index = -1;
    }

    public MapEntryIterator(ArrayBackedMap arrayBackedMap) {
        this(arrayBackedMap, 0);
    }

    public MapEntryIterator(IndexedMap tr) {
        this(tr, 1);
    }

    public final Iterator delegateIterator() {
        switch (this.kind) {
            case 0:
                if (this.delegate == null) {
                    // Created on first need and then reused, so the overflow walk keeps its place
                    // across calls.
                    this.delegate = ((ArrayBackedMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    ((IndexedMap) this.map).getClass();
                    throw null;
                }
                return this.delegate;
        }
    }

    public final Map.Entry nextEntry() {
        switch (this.kind) {
            case 0:
                this.canRemove = true;
                int i = this.index + 1;
                this.index = i;
                // Indices past the list size go to the overflow iterator; e.g. with 2 list
                // entries, the third call has index 2 and returns the first overflow entry.
                return i < ((ArrayBackedMap) this.map).entries.size() ? (Map.Entry) ((ArrayBackedMap) this.map).entries.get(this.index) : (Map.Entry) delegateIterator().next();
            default:
                this.canRemove = true;
                this.index++;
                ((IndexedMap) this.map).getClass();
                throw null;
        }
    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.index + 1 < ((ArrayBackedMap) this.map).entries.size()) {
                    return true;
                }
                // The isEmpty check avoids creating the overflow iterator when there is nothing in
                // it.
                return !((ArrayBackedMap) this.map).overflowEntries.isEmpty() && delegateIterator().hasNext();
            default:
                ((IndexedMap) this.map).getClass();
                throw null;
        }
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0:
                return nextEntry();
            default:
                return nextEntry();
        }
    }

    @Override
    public void remove() {
        switch (this.kind) {
            case 0:
                // canRemove is set by each next() and cleared here, so two remove() calls in a row
                // throw.
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.canRemove = false;
                ((ArrayBackedMap) this.map).checkMutable();
                int i = this.index;
                ArrayBackedMap arrayBackedMap = (ArrayBackedMap) this.map;
                // A list entry is removed by position, and index steps back one so the following
                // next() reads that position again; an overflow entry is removed through its own
                // iterator.
                if (i < arrayBackedMap.entries.size()) {
                    arrayBackedMap.removeEntryAt(this.index);
                    this.index--;
                    return;
                }
                delegateIterator().remove();
                return;
            default:
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.canRemove = false;
                ((IndexedMap) this.map).rebuild();
                ((IndexedMap) this.map).getClass();
                throw null;
        }
    }

}
