/*
 * Holds the views of a result panel: the root layout, an inner container, a close button, and
 * title and message text views, all fixed at construction.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ResultViewHolder {
    public final LinearLayoutCompat root;
    public final ConstraintLayout container;
    public final AppCompatImageButton closeButton;
    public final MaterialTextView titleView;
    public final MaterialTextView messageView;

    /**
     * The close button comes third here. Title and message share a type, so swapping them still
     * compiles but puts text in the wrong view.
     */
    public ResultViewHolder(LinearLayoutCompat root, ConstraintLayout container, AppCompatImageButton closeButton, MaterialTextView titleView, MaterialTextView messageView, int variant) {
        this.root = root;
        this.container = container;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * Same fields with the close button last. Callers must follow this order, because the title
     * and message arguments cannot be told apart by type.
     */
    public ResultViewHolder(LinearLayoutCompat root, ConstraintLayout container, MaterialTextView titleView, MaterialTextView messageView, AppCompatImageButton closeButton) {
        this.root = root;
        this.container = container;
        this.titleView = titleView;
        this.messageView = messageView;
        this.closeButton = closeButton;
    }
}
