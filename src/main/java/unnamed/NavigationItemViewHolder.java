/*
 * Creates view holders for a navigation list, either by inflating a layout or from a given
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R$layout;

public final class NavigationItemViewHolder extends BaseViewHolder {
    public NavigationItemViewHolder(int viewType, LayoutInflater inflater, RecyclerView parent) {
        // View type 2 inflates the subheader layout and any other type inflates the separator.
        // attachToRoot is false because RecyclerView attaches the view itself.
        super(viewType != 2 ? inflater.inflate(R$layout.design_navigation_item_separator, parent, false) : inflater.inflate(R$layout.design_navigation_item_subheader, parent, false));
    }

    public NavigationItemViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
    }
}
