/*
 * Holds the views of one list item, all passed in by the caller: the root layout, an inner
 * constraint layout and a MaterialTextView.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ViewHolderBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout stationName;
    public final MaterialTextView stationNameText;

    public ViewHolderBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialTextView materialTextView, int type) {
        this.root = constraintLayout;
        this.stationName = constraintLayout2;
        this.stationNameText = materialTextView;
    }
}
