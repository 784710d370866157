/*
 * Adds accessibility behaviour for several unrelated widgets through one delegate class. The
 * integer type given at construction picks the behaviour, and the stored target is cast to match
 * it. Type 0 treats the target as a DismissibleDialog, 1 as a MaterialButtonToggleGroup, 2 as a
 * CheckableImageButton and 3 as a NavigationMenuItemView. Type 4 casts it to a CustomSnackbar only
 * in performAccessibilityAction; elsewhere it takes the default branch like any unlisted value.
 * Each callback first lets the base class or default delegate fill in standard data and then adds
 * to it, so a type that does not fit the target's class fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityDelegateAdapter
extends DelegateBase {
    /**
     * Selects the switch branch in every callback; it must agree with the runtime class of target.
     */
    public final int type;
    /**
     * The widget or dialog that the chosen branch casts to and reads state from.
     */
    public final Object target;

    public AccessibilityDelegateAdapter(Object object, int n) {
        this.type = n;
        this.target = object;
        super();
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only the checkable image button (type 2) adds anything here: after the base class fills
        // the event, the event is marked with the button's current checked state.
        switch (this.type) {
            case 2:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // This is the platform node wrapped by the compat object; the default delegate writes
        // standard info into it before any branch-specific change.
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.info;
        int type = this.type;
        int i = 0;
        Object target = this.target;
        View.AccessibilityDelegate delegate = this.defaultDelegate;
        switch (type) {
            case 0:
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // A dialog offers the dismiss action only while its dismissible flag is set;
                // otherwise the node is explicitly marked not dismissable.
                if (((DismissibleDialog) target).dismissible) {
                    // AccessibilityNodeInfo.ACTION_DISMISS
                    accessibilityNodeInfoCompat.addAction(1048576);
                    accessibilityNodeInfo.setDismissable(true);
                } else {
                    accessibilityNodeInfo.setDismissable(false);
                }
                return;
            case 1: {
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                int index;
                // Reports the view as one cell of a single-row collection: row 0, row span 1,
                // column span 1, not a heading, selected when the button is checked. The column
                // index counts the earlier children that are MaterialButton and for which
                // group.d(i) is true. For example, if children 0 and 1 both qualify and the view
                // is child 2, it is reported at column 2.
                if (view instanceof MaterialButton) {
                    index = 0;
                    for (; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) == view) {
                            accessibilityNodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, index, 1, false, ((MaterialButton) view).isChecked()));
                            return;
                        }
                        if (group.getChildAt(i) instanceof MaterialButton && group.d(i)) {
                            index++;
                        }
                    }
                }
                // Reached when the view is not a MaterialButton or is not a direct child of the
                // group; the column index is then -1.
                index = -1;
                accessibilityNodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, index, 1, false, ((MaterialButton) view).isChecked()));
                return;
            }
            case 2: {
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton button = (CheckableImageButton) target;
                // Checkability is copied from the button's b field, and the checked flag from
                // isChecked().
                accessibilityNodeInfo.setCheckable(button.b);
                accessibilityNodeInfo.setChecked(button.isChecked());
                return;
            }
            case 3:
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Checkability is copied from the menu item view's i field; the checked state
                // stays as the default delegate set it.
                accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) target).i);
                return;
            // Type 4 and any unlisted type always offer dismiss and mark the node dismissable,
            // with no condition.
            default:
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // AccessibilityNodeInfo.ACTION_DISMISS
                accessibilityNodeInfoCompat.addAction(1048576);
                accessibilityNodeInfo.setDismissable(true);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int n, Bundle bundle) {
        int type = this.type;
        // Starts as true, so branches that consume the action can return it without another
        // assignment.
        boolean handled = true;
        Object target = this.target;
        switch (type) {
            case 0:
                // Dismiss on a dismissible dialog cancels it and reports the action handled. A
                // dialog that is not dismissible, or any other action, falls through to the base
                // class.
                if (n == 1048576) {
                    DismissibleDialog dialog = (DismissibleDialog) target;
                    if (dialog.dismissible) {
                        dialog.cancel();
                        return handled;
                    }
                }
                handled = super.performAccessibilityAction(view, n, bundle);
                return handled;
            case 4:
                // On the snackbar, dismiss is always handled by calling dispatchDismiss with
                // argument 3; other actions go to the base class.
                if (n == 1048576) {
                    ((CustomSnackbar) target).dispatchDismiss(3);
                } else {
                    handled = super.performAccessibilityAction(view, n, bundle);
                }
                return handled;
            default:
                return super.performAccessibilityAction(view, n, bundle);
        }
    }
}
