/*
 * Fills in collection-item details for one navigation menu row's accessibility node. The base
 * delegate sets its defaults first, and the row position reported afterwards skips non-item rows.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDelegate extends DelegateBase {
    public final NavigationMenuAdapter menuAdapter;
    public final int $count;
    public final boolean $selectable;

    public AccessibilityDelegate(NavigationMenuAdapter navigationMenuAdapter, int i, boolean z) {
        this.menuAdapter = navigationMenuAdapter;
        this.$count = i;
        this.$selectable = z;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfoWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The index starts at $count, and each earlier position whose adapter view type is 2 or 3
        // lowers it by one. For example, $count 4 with one such row before it gives 3. $selectable
        // and the view's current selected state go into the same item info.
        int i = this.$count;
        int i2 = i;
        // Header and separator rows (view types 2 and 3) are not counted as collection items
        for (int i3 = 0; i3 < i; i3++) {
            if (this.menuAdapter.presenter.adapter.getItemViewType(i3) == 2 || this.menuAdapter.presenter.adapter.getItemViewType(i3) == 3) {
                i2--;
            }
        }
        nodeInfoWrapper.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(i2, 1, 1, 1, this.$selectable, view.isSelected()));
    }
}
