/*
 * Keeps direct references to the views of one row layout: a root LinearLayoutCompat, an inner
 * ConstraintLayout, two MaterialTextViews and two AppCompatImageButtons. Callers can reach them
 * without repeated lookups. The constructor only assigns the six fields, and the final int
 * argument is not kept.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class RowViewHolder {
    public final LinearLayoutCompat root;
    public final ConstraintLayout container;
    public final AppCompatImageButton leadingButton;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final AppCompatImageButton trailingButton;

    public RowViewHolder(LinearLayoutCompat rootView, ConstraintLayout container, AppCompatImageButton leadingButton,
            MaterialTextView primaryText, MaterialTextView secondaryText, AppCompatImageButton trailingButton, int marker) {
        this.root = rootView;
        this.container = container;
        this.leadingButton = leadingButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.trailingButton = trailingButton;
    }

}
