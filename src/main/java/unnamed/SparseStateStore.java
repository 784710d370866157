/*
 * Int-keyed store of SparseEntry objects.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStateStore {
    public final SparseArray sparseItems = new SparseArray();
    public int counter = 0;

    /**
     * Returns the entry for key i, creating and storing an empty one on the first lookup, so
     * repeated calls with the same key return one instance.
     */
    public SparseEntry getOrCreate(int i) {
        SparseEntry sparseEntry = (SparseEntry) this.sparseItems.get(i);
        if (sparseEntry != null) {
            return sparseEntry;
        }
        SparseEntry sparseEntry2 = new SparseEntry();
        this.sparseItems.put(i, sparseEntry2);
        return sparseEntry2;
    }
}
