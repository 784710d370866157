/*
 * Plain holder that pairs a MaterialTextView with a ConstraintLayout, both set once in the
 * constructor and exposed as final fields.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutBinding {

    public final MaterialTextView textView;

    public final ConstraintLayout rootLayout;

    public LayoutBinding(MaterialTextView textView, ConstraintLayout constraintLayout) {
        this.textView = textView;
        this.rootLayout = constraintLayout;
    }
}
