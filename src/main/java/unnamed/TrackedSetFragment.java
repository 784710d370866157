/*
 * Base Fragment that keeps items in insertion order; addItem returns false and changes nothing
 * when an equal item is already present.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class TrackedSetFragment extends Fragment {
    public final LinkedHashSet items = new LinkedHashSet();

    public boolean addItem(Item wsItem) {
        return this.items.add(wsItem);
    }
}
