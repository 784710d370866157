/*
 * Adapts one of two backing containers to the MapCollectionsBase operations, choosing by type.
 * Type 0 means a CompactArrayMap whose keys and values are interleaved in one array. Any other
 * value means a SimpleArraySet whose array holds the elements directly. A set-backed view treats
 * each element as both key and value and throws on the map-only operations createKeyFactory and
 * setAt.
 */
package unnamed;

public final class EntryView extends MapCollectionsBase {
    public final int type;

    public final Object map;

    public EntryView(Object map, int type) {
        super();
        this.type = type;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.type) {
            case 0:
                ((CompactArrayMap) this.map).clear();
                return;
            default:
                ((SimpleArraySet) this.map).clear();
                return;
        }
    }

    @Override
    public final Object getElement(int index, int offset) {
        switch (this.type) {
            case 0:
                // Keys sit in even slots and values in odd ones. For entry 3, offset 1 reads
                // array[7], its value, and offset 0 reads array[6], its key.
                return ((CompactArrayMap) this.map).array[(index << 1) + offset];
            default:
                // offset is ignored because a set element is its own key and value.
                return ((SimpleArraySet) this.map).array[index];
        }
    }

    @Override
    public final CompactArrayMap createKeyFactory() {
        switch (this.type) {
            case 0:
                return (CompactArrayMap) this.map;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public final int size() {
        switch (this.type) {
            case 0:
                // Counts entries, not array slots; for a map the array holds two slots per entry.
                return ((CompactArrayMap) this.map).size;
            default:
                return ((SimpleArraySet) this.map).size;
        }
    }

    @Override
    public final int indexOf2(Object key) {
        switch (this.type) {
            case 0:
                return ((CompactArrayMap) this.map).indexOfKey(key);
            default:
                return ((SimpleArraySet) this.map).indexOf(key);
        }
    }

    @Override
    public final int lastIndexOf(Object value) {
        switch (this.type) {
            case 0:
                return ((CompactArrayMap) this.map).indexOfValue(value);
            default:
                // For a set, finding a value is the same lookup as finding a key.
                return ((SimpleArraySet) this.map).indexOf(value);
        }
    }

    @Override
    public final void put2(Object key, Object value) {
        switch (this.type) {
            case 0:
                ((CompactArrayMap) this.map).put(key, value);
                return;
            default:
                ((SimpleArraySet) this.map).add(key);
                return;
        }
    }

    @Override
    public final void removeAt(int index) {
        switch (this.type) {
            case 0:
                ((CompactArrayMap) this.map).removeAt(index);
                return;
            default:
                ((SimpleArraySet) this.map).removeAt(index);
                return;
        }
    }

    @Override
    public final Object setAt(int index, Object value) {
        switch (this.type) {
            case 0:
                return ((CompactArrayMap) this.map).setValueAt(index, value);
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }
}
