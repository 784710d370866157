/*
 * Abstract accessibility delegate that adds one click action to a view's node info, labeled from a
 * string resource, after the wrapped delegate has filled in the node.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ActionDelegateBase extends DelegateBase {
    public final AccessibilityAction accessibilityAction;

    public ActionDelegateBase(Context context, int actionLabelRes) {
        // 16 is the click action id.
        this.accessibilityAction = new AccessibilityAction(16, context.getString(actionLabelRes));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.mInfo;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Added after the wrapped delegate runs on the underlying node.
        info.addAction(this.accessibilityAction);
    }
}
