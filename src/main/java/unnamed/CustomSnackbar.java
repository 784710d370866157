/*
 * Builds a Material-style snackbar under the nearest suitable ancestor of a given view and shows
 * it through SnackbarManager. Callers use make first to pick the container, inflate the content
 * layout and set the text and duration. setAction, if used, comes next, because the hasAction flag
 * it sets changes how showSnackbar adjusts the timeout. showSnackbar turns the duration into an
 * accessibility-aware value, then under the manager's lock updates the current record, updates the
 * queued record or queues a new one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R$attr;
import com.google.android.material.R$layout;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar extends BaseSnackbar {
    /**
     * Set only by setAction and read by showSnackbar to choose the timeout flags and the
     * touch-exploration rule.
     */
    public boolean        hasAction;
    public final AccessibilityManager accessibilityManager;
    /**
     * The order matters: make reads index 0 as the button style and index 1 as the text style.
     */
    public static final int[]    SNACKBAR_ATTRS = {R$attr.snackbarButtonStyle, R$attr.snackbarTextViewStyle};

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout callback) {
        super(context, parent, content, callback);
        // "accessibility" is the Context.ACCESSIBILITY_SERVICE name, looked up from the parent
        // view's context.
        AccessibilityManager systemService = (AccessibilityManager) parent.getContext().getSystemService("accessibility");
        this.accessibilityManager = systemService;
    }

    /**
     * Walks up the parents and stops at the first CoordinatorLayout or at the FrameLayout with id
     * android.R.id.content. Each other FrameLayout passed on the way overwrites container, so the
     * outermost one is used when neither stop case is met. The walk ends when a parent is not a
     * View. If no FrameLayout or CoordinatorLayout was seen, it throws.
     */
    public static CustomSnackbar make(ViewGroup parent, CharSequence text, int duration) {
        View view = parent;
        ViewGroup container = null;
        do {
            if (view instanceof CoordinatorLayout) {
                container = (ViewGroup) view;
                break;
            } else {
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        container = (ViewGroup) view;
                        break;
                    } else {
                        container = (ViewGroup) view;
                    }
                }
                if (view != null) {
                    ViewParent parentParent = view.getParent();
                    if (parentParent instanceof View) {
                        view = (View) parentParent;
                    } else {
                        view = null;
                    }
                }
            }
        } while (view != null);
        if (container == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray styledAttrs = context.obtainStyledAttributes(SNACKBAR_ATTRS);
        int actionId = styledAttrs.getResourceId(0, -1);
        int contentId = styledAttrs.getResourceId(1, -1);
        styledAttrs.recycle();
        // If the theme lacks either style attribute, getResourceId returns -1 and the older design
        // layout is inflated; otherwise the Material layout is used.
        boolean twoLayouts = actionId == -1 || contentId == -1;
        int layoutId = twoLayouts ? R$layout.design_layout_snackbar_include : R$layout.mtrl_layout_snackbar_include;

        // Inflated with attachToRoot false, so the layout is still detached when it is handed to
        // the base snackbar constructor.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(layoutId, container, false);

        CustomSnackbar snackbar = new CustomSnackbar(
                context,
                container,
                contentLayout,
                contentLayout);

        // set message
        SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
        TextView messageView = layout.getMessageView();
        messageView.setText(text);
        // Only stored here; showSnackbar converts it into the effective timeout.
        snackbar.duration = duration;
        return snackbar;
    }

    /**
     * A null or empty action hides the button, removes its listener and clears hasAction, so
     * calling this again with an empty action undoes an earlier one.
     */
    public final void setAction(String action, View.OnClickListener listener) {
        SnackbarContentLayout layout = (SnackbarContentLayout) this.view.getChildAt(0);
        Button actionView = layout.getActionView();
        if (!TextUtils.isEmpty(action)) {
            this.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(action);
            actionView.setOnClickListener(new DispatchClickListener2(10, this, listener));
            return;
        }
        actionView.setVisibility(View.GONE);
        actionView.setOnClickListener(null);
        this.hasAction = false;
    }

    /**
     * A duration of -2 is kept unchanged. The same value is also what an action snackbar gets
     * below API 29 when touch exploration is on.
     */
    public final void showSnackbar() {
        SnackbarManager manager = SnackbarManager.getInstance();
        int duration = this.duration;
        int newDuration = -2;
        if (duration != -2) {
            if (Build.VERSION.SDK_INT >= 29) {
                // The flags are content icons (1), text (2) and controls (4), so the request is 7
                // with an action and 3 without; the system may return a longer timeout than
                // requested.
                newDuration = this.accessibilityManager.getRecommendedTimeoutMillis(duration, (this.hasAction ? 4 : 0) | 1 | 2);
            } else if (this.hasAction && this.accessibilityManager.isTouchExplorationEnabled()) {
                newDuration = -2;
            } else {
                newDuration = duration;
            }
        }
        SnackbarCallback callback = this.managerCallback;
        Object lock = manager.lock;
        // If this snackbar is already current, its timeout is rescheduled with the new duration.
        // Otherwise this snackbar's record becomes the next one, and the current snackbar is
        // cancelled with event 4. When that cancel returns true, showing waits for the cancel to
        // finish; otherwise the next record is shown at once.
        synchronized (lock) {
            if (manager.isCurrentSnackbarLocked(callback)) {
                SnackbarRecord current = manager.currentSnackbar;
                current.duration = newDuration;
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
            } else {
                SnackbarRecord next = manager.nextSnackbar;
                // The match is by identity of the callback held in the record's reference; a null
                // callback never matches and always yields a new record.
                boolean isNext = next == null ? false : (callback == null ? false : next.callback.get() == callback);
                if (isNext == true) {
                    manager.nextSnackbar.duration = newDuration;
                } else {
                    SnackbarRecord snackbarRecord = new SnackbarRecord(newDuration, callback);
                    manager.nextSnackbar = snackbarRecord;
                }
                SnackbarRecord record = manager.currentSnackbar;
                if (record != null && manager.cancelSnackbarLocked(record, 4)) {
                    return;
                }
                manager.currentSnackbar = null;
                manager.showNextSnackbarLocked();
            }
        }
    }

}
