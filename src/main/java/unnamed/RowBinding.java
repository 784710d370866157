/*
 * Holds the views of one row layout: an outer LinearLayoutCompat, an inner ConstraintLayout, and
 * title and subtitle text views. All four are set once in the constructor.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class RowBinding {
    public final LinearLayoutCompat container;
    public final ConstraintLayout layout;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public RowBinding(LinearLayoutCompat container, ConstraintLayout layout, MaterialTextView titleView, MaterialTextView subtitleView, int i) {
        this.container = container;
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public RowBinding(LinearLayoutCompat container, ConstraintLayout layout, MaterialTextView titleView, MaterialTextView subtitleView) {
        this.container = container;
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
