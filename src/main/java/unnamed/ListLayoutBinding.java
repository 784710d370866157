/*
 * Groups the root LinearLayoutCompat, action button and RecyclerView of one list layout so callers
 * reach each view through a field; the constructor stores the three views exactly as passed.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListLayoutBinding {
    public final LinearLayoutCompat rootLayout;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, RecyclerView recyclerView) {
        this.rootLayout = linearLayoutCompat;
        this.actionButton = materialButton;
        this.recyclerView = recyclerView;
    }
}
