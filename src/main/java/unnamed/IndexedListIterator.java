/*
 * Iterates an IndexedCollection by index from 0, stopping at the size captured in the constructor,
 * so later growth is never seen.
 */
package unnamed;

public final class IndexedListIterator extends BaseIterator {
    public final IndexedCollection list;
    public int position = 0;
    public final int size;

    public IndexedListIterator(IndexedCollection source) {
        this.list = source;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
