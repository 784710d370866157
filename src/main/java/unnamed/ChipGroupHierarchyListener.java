/*
 * Keeps a ChipGroup's check-state bookkeeping in step with the chips added to and removed from
 * that group, then forwards every hierarchy event to an optional delegateListener. An event whose
 * parent is not the tracked group, or whose child is not a Chip, skips the bookkeeping but still
 * reaches the delegate.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;

    /**
     * Receives each add and remove after this listener's own handling, and when it is null events
     * stop here.
     */
    public ViewGroup.OnHierarchyChangeListener delegateListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            // A chip with the platform's no-id value -1 gets a generated id first, because chips
            // are stored in items keyed by id and every such chip would otherwise share one key.
            if (view2.getId() == -1) {
                WeakHashMap weakHashMap = ViewCompatTags.viewMap;
                view2.setId(ViewIdCompat.generateViewId());
            }
            ChipCheckState checkState = chipGroup.h;
            Chip chip = (Chip) view2;
            ((Map) checkState.items).put(chip.getId(), chip);
            // A chip that arrives already checked goes through check, so the group's state matches
            // it from the start.
            if (chip.isChecked()) {
                checkState.check(chip);
            }
            chip.setInternalOnCheckedChangeListener(new DelegatingListener(checkState, 5));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegateListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            ChipCheckState checkState = chipGroup.h;
            Chip chip = (Chip) view2;
            checkState.getClass();
            // The chip's internal listener is detached and its id is dropped from both items and
            // checkedIds, so a removed chip leaves no entry behind.
            chip.setInternalOnCheckedChangeListener(null);
            ((Map) checkState.items).remove(Integer.valueOf(chip.getId()));
            ((Set) checkState.checkedIds).remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegateListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
