package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R$color;
import com.evsaro.coreapp.R$id;
import com.evsaro.coreapp.R$layout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows NavMenu items as rows of two kinds: view type 0 is a plain button and view type 1 is a
 * button with a badge. Hidden items stay in the list but are collapsed.
 */
public final class NavMenuAdapter extends RecyclerAdapterBase {

    public final List items;
    public final MenuActionListener listener;

    public NavMenuAdapter(ArrayList items, MenuActionHandler listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type comes from hasBadge. It must match the i == 1 branch in
        // onCreateViewHolder, or the casts in onBindViewHolder fail.
        return ((NavMenu) items.get(i)).hasBadge ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        // Hidden items keep their position, so indices found by updateItemState stay valid. GONE
        // together with zero height makes the row take no space.
        if (!((NavMenu) items.get(i)).visible) {
            viewHolder.itemView.setVisibility(View.GONE);
            viewHolder.itemView.getLayoutParams().height = 0;
            return;
        }
        int viewType = viewHolder.viewType;
        // A view type other than 0 or 1 binds nothing.
        if (viewType != 0) {
            if (viewType == 1) {
                NavMenuBadgeViewHolder badgeViewHolder = (NavMenuBadgeViewHolder) viewHolder;
                NavMenu item = (NavMenu) items.get(i);
                ViewBindingHolder binding = badgeViewHolder.binding;
                ((MaterialButton) binding.button)
                        .setText(item.title);
                ((MaterialButton) binding.button)
                        .setIcon(item.icon);
                ((ConstraintLayout) binding.root)
                        .setOnClickListener(new NavMenuClickListener(this, item, 1));

                ((MaterialTextView) binding.badge)
                        .setText(item.badgeText);
                ((MaterialTextView) binding.badge)
                        .setBackgroundTintList(ColorStateList.valueOf(ContextCompatUtils.getColor(binding.getRoot().getContext(), R$color.feature_new_color)));

            }
        } else {
            NavMenuDefaultViewHolder defaultViewHolder = (NavMenuDefaultViewHolder) viewHolder;
            NavMenu item = (NavMenu) items.get(i);
            ItemNavDefaultBinding binding = defaultViewHolder.binding;
            binding.button.setText(item.title);
            binding.button.setIcon(item.icon);
            // Type 0 puts the click listener on the button, while type 1 puts it on the root
            // layout.
            binding.button.setOnClickListener(new NavMenuClickListener(this, item, 0));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        NullChecks.checkNotNullParameter(recyclerView, "parent");
        // The badge layout needs both the badge and the button child. If either is missing, the
        // code throws and names the id that was looked up last.
        if (i == 1) {
            View view = LayoutInflater.from(recyclerView.getContext())
                    .inflate(R$layout.item_nav_with_badge, recyclerView, false);
            int id = R$id.badge;
            View childView = ViewLookup.findChildViewById(id, view);
            MaterialTextView badge = (MaterialTextView) childView;
            if (badge != null) {
                id = R$id.nav_menu_item;
                childView = ViewLookup.findChildViewById(id, view);
                MaterialButton btn = (MaterialButton) childView;
                if (btn != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    ViewBindingHolder binding = new ViewBindingHolder(root, badge, btn, root, 15);
                    return new NavMenuBadgeViewHolder(binding);
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(R$layout.item_nav_default, recyclerView, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MaterialButton mb = (MaterialButton) view;
        // The inflated root is the button itself, so it serves as both root and button.
        ItemNavDefaultBinding binding = new ItemNavDefaultBinding(mb, mb, 0);
        return new NavMenuDefaultViewHolder(binding);

    }

    /**
     * Only the first item whose type equals navMenuType is updated, and only that position is
     * rebound. If nothing matches, nothing happens.
     */
    public final void updateItemState(NavMenuType navMenuType, boolean visible) {
        NullChecks.checkNotNullParameter(navMenuType, "navMenuType");
        List menuItems = this.items;
        Iterator it = menuItems.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Object item = it.next();
            if (NullChecks.areEqual(((NavMenu) item).type, navMenuType)) {
                break;
            }
            index++;
        }
        if (index != -1) {
            ((NavMenu) menuItems.get(index)).visible = visible;
            notifyItemChanged(index);
        }
    }
}
