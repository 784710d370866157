/*
 * Presents a ViewPager2 to accessibility services as one scrollable collection.
 * attachToRecyclerView sets the accessibility importance of the inner RecyclerView and the pager
 * and creates the adapter observer; attachAdapter and detachAdapter register and unregister that
 * observer. populateNodeInfo reports item counts and scroll actions, and performPageAction turns
 * those actions into a move to the neighbouring item. updateAccessibilityActions rebuilds the page
 * left, right, up and down actions from the orientation, the item count and the pager's d field.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.WeakHashMap;

public final class ViewPager2AccessibilityHelper extends FactoryBase {
    /**
     * Null until attachToRecyclerView runs, so that call must come first for attachAdapter to
     * register a real observer. Each call replaces it, and detachAdapter unregisters whichever
     * observer is current.
     */
    public AdapterDataObserver adapterObserver;
    public final ViewPager2 viewPager;
    /**
     * Handlers attached to the next and previous page actions in updateAccessibilityActions.
     */
    public final AccessibilityPageAction nextPageAction;
    public final AccessibilityPageAction previousPageAction;

    public ViewPager2AccessibilityHelper(ViewPager2 viewPager2) {
        super(viewPager2);
        this.nextPageAction = new AccessibilityPageAction(this, 0);
        this.previousPageAction = new AccessibilityPageAction(this, 1);
        this.viewPager = viewPager2;
    }

    public final void attachAdapter(RecyclerAdapterBase adapter) {
        // Actions are rebuilt from the adapter the pager currently holds, not from this argument;
        // a null argument only skips registration.
        updateAccessibilityActions();
        if (adapter != null) {
            adapter.observable.registerObserver(this.adapterObserver);
        }
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // Reading the map makes sure ViewCompatTags is initialized.
        WeakHashMap tagMap = ViewCompatTags.tagMap;
        ViewCompat.setImportantForAccessibility(recyclerView, 2);
        this.adapterObserver = new AdapterDataObserver(this, 1);
        ViewPager2 viewPager2 = this.viewPager;
        // The pager's importance is changed only while it is still 0, so a value set elsewhere is
        // kept.
        if (ViewCompat.getImportantForAccessibility(viewPager2) == 0) {
            ViewCompat.setImportantForAccessibility(viewPager2, 1);
        }
    }

    public final void detachAdapter(RecyclerAdapterBase adapter) {
        if (adapter != null) {
            adapter.observable.unregisterObserver(this.adapterObserver);
        }
    }

    public final void performPageAction(int i, Bundle bundle) {
        // 8192 scrolls backward, 4096 scrolls forward.
        boolean isPageAction;
        if (i != 8192 && i != 4096) {
            isPageAction = false;
        } else {
            isPageAction = true;
        }
        if (isPageAction) {
            ViewPager2 viewPager2 = this.viewPager;
            // Moves one item from getCurrentItem without clamping; for example, item 3 becomes 2
            // for 8192. Nothing moves unless the pager's x field is true, and any other action id
            // throws IllegalStateException.
            int currentItem = i == 8192 ? viewPager2.getCurrentItem() - 1 : viewPager2.getCurrentItem() + 1;
            if (viewPager2.x) {
                viewPager2.c(currentItem, true);
                return;
            }
            return;
        }
        throw new IllegalStateException();
    }

    public final void populateEventInfo(AccessibilityEvent accessibilityEvent) {
        accessibilityEvent.setSource(this.viewPager);
        // Reports the older ViewPager class name rather than ViewPager2.
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    public final void populateNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        ViewPager2 viewPager2 = this.viewPager;
        int rowCount;
        int columnCount;
        if (viewPager2.getAdapter() != null) {
            // The item count goes to rows when orientation is 1 and to columns otherwise; for
            // example, five items with orientation 1 give five rows and zero columns. Without an
            // adapter both are zero.
            if (viewPager2.getOrientation() != 1) {
                columnCount = viewPager2.getAdapter().getItemCount();
                rowCount = 0;
            } else {
                rowCount = viewPager2.getAdapter().getItemCount();
                columnCount = 0;
            }
        } else {
            rowCount = 0;
            columnCount = 0;
        }
        accessibilityNodeInfo.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) CollectionInfoHolder.obtain(rowCount, columnCount, 0).info);
        RecyclerAdapterBase adapter = viewPager2.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            // Scroll actions are offered only with at least one item and x true: backward when d
            // is above 0, forward when d is below the last index.
            if (itemCount != 0 && viewPager2.x) {
                if (viewPager2.d > 0) {
                    accessibilityNodeInfo.addAction(8192);
                }
                if (viewPager2.d < itemCount - 1) {
                    accessibilityNodeInfo.addAction(4096);
                }
                accessibilityNodeInfo.setScrollable(true);
            }
        }
    }

    public final void updateAccessibilityActions() {
        int nextActionId;
        int previousActionId;
        boolean isRtl;
        int itemCount;
        ViewPager2 viewPager2 = this.viewPager;
        // All four page actions are removed first, each followed by a notification. That way none
        // stays behind when the method returns early for a missing adapter, zero items or x being
        // false.
        ViewCompatTags.removeActionWithId(android.R.id.accessibilityActionPageLeft, viewPager2);
        ViewCompatTags.notifyAccessibilityStateChanged(0, viewPager2);
        ViewCompatTags.removeActionWithId(android.R.id.accessibilityActionPageRight, viewPager2);
        ViewCompatTags.notifyAccessibilityStateChanged(0, viewPager2);
        ViewCompatTags.removeActionWithId(android.R.id.accessibilityActionPageUp, viewPager2);
        ViewCompatTags.notifyAccessibilityStateChanged(0, viewPager2);
        ViewCompatTags.removeActionWithId(android.R.id.accessibilityActionPageDown, viewPager2);
        ViewCompatTags.notifyAccessibilityStateChanged(0, viewPager2);
        if (viewPager2.getAdapter() != null && (itemCount = viewPager2.getAdapter().getItemCount()) != 0) {
            if (!viewPager2.x) {
                return;
            }
            AccessibilityPageAction accessibilityPageAction = this.previousPageAction;
            AccessibilityPageAction accessibilityPageAction2 = this.nextPageAction;
            if (viewPager2.getOrientation() == 0) {
                // When g.C() returns 1, the left and right ids swap, so next maps to page left and
                // previous to page right.
                if (viewPager2.g.C() == 1) {
                    isRtl = true;
                } else {
                    isRtl = false;
                }
                if (isRtl) {
                    nextActionId = android.R.id.accessibilityActionPageLeft;
                } else {
                    nextActionId = android.R.id.accessibilityActionPageRight;
                }
                if (isRtl) {
                    previousActionId = android.R.id.accessibilityActionPageRight;
                } else {
                    previousActionId = android.R.id.accessibilityActionPageLeft;
                }
                // Example: with 4 items, d 0 gets only the next action, d 3 only the previous, and
                // d 1 or 2 both.
                if (viewPager2.d < itemCount - 1) {
                    ViewCompatTags.replaceAccessibilityAction(viewPager2, new AccessibilityAction(nextActionId, (String) null), accessibilityPageAction2);
                }
                if (viewPager2.d > 0) {
                    ViewCompatTags.replaceAccessibilityAction(viewPager2, new AccessibilityAction(previousActionId, (String) null), accessibilityPageAction);
                    return;
                }
                return;
            }
            // For any orientation other than 0, page down is next and page up is previous, within
            // the same bounds on d.
            if (viewPager2.d < itemCount - 1) {
                ViewCompatTags.replaceAccessibilityAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageDown, (String) null), accessibilityPageAction2);
            }
            if (viewPager2.d > 0) {
                ViewCompatTags.replaceAccessibilityAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageUp, (String) null), accessibilityPageAction);
            }
        }
    }
}
