/*
 * Puts a DialogFragment's view into its dialog as the content when the observed owner changes.
 * Nothing happens when the owner is null or when the fragment does not show a dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class DialogContentViewSetter
implements ViewObserver {
    public final DialogFragment this$0;

    public DialogContentViewSetter(DialogFragment dialogFragment) {
        this.this$0 = dialogFragment;
    }

    @Override
    public final void onChanged(Object owner) {
        if (owner != null) {
            DialogFragment fragment = this.this$0;
            if (fragment.mShowsDialog) {
                View view = fragment.requireView();
                if (view.getParent() != null) {
                    // A view can sit in only one hierarchy, so a view that already has a parent is
                    // rejected with an exception.
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.mDialog != null) {
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Objects.toString(fragment.mDialog);
                    }
                    // Skipped while no dialog exists yet; the view is then not installed by this
                    // call.
                    fragment.mDialog.setContentView(view);
                }
            }
        }
    }
}
