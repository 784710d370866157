/*
 * Keyboard and focus helper for one view, which may be null. hideKeyboard closes the soft keyboard
 * for the view's window. requestInitialFocus picks the view itself when it is a text editor or in
 * edit mode, otherwise the window's focused view, and otherwise the content root. It then posts a
 * runnable to the chosen view if that view's window has focus.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewFocusTask extends DateFormatter {
    public final View view;

    public ViewFocusTask(View theView) {
        super(7);
        this.view = theView;
    }

    @Override
    public void hideKeyboard() {
        if (this.view != null) {
            InputMethodManager imm = (InputMethodManager) this.view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
    
    @Override
    public void requestInitialFocus() {
        View focusOnView = this.view;
        if (focusOnView == null) {
            return;
        }

        if (focusOnView.isInEditMode() || focusOnView.onCheckIsTextEditor()) {
            focusOnView.requestFocus();
        } else {
            // Fall back to whatever currently holds focus in this window
            focusOnView = focusOnView.getRootView().findFocus();
        }

        if (focusOnView == null) {
            // Reached when nothing in the window holds focus, so the root's content view is used
            // instead.
            focusOnView = this.view.getRootView().findViewById(android.R.id.content);
        }

        // The runnable is posted, so it runs later from the view's message queue, and only when
        // the chosen view's window has focus.
        if (focusOnView != null && focusOnView.hasWindowFocus()) {
            focusOnView.post(new FocusedViewRunnable(0, focusOnView));
        }
    }
}
