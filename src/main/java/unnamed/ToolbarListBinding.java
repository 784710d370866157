/*
 * Holder for the root FrameLayout, RecyclerView, title MaterialTextView and MaterialToolbar of one
 * layout; the constructor stores each reference as given, with no lookup and no null checks.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarListBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    public final MaterialToolbar toolbar;

    public ToolbarListBinding(FrameLayout frameLayout, RecyclerView recyclerView, MaterialTextView materialTextView, MaterialToolbar materialToolbar) {
        this.rootLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.titleText = materialTextView;
        this.toolbar = materialToolbar;
    }
}
