/*
 * RecyclerView adapter for a list of navigation entries, each bound to one of two row layouts
 * chosen by its hasBadge flag. The list passed to the constructor is kept as given, so positions
 * here match the caller's list. Hidden entries stay in the list and are collapsed to zero height
 * rather than removed, and updateItemState toggles that flag for one entry and rebinds only its
 * row.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavMenuAdapter extends RecyclerAdapterBase {

    public final List<NavMenu> items;
    public final NavMenuHandler listener;

    public NavMenuAdapter(List<NavMenu> items, NavMenuHandler listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 means the badge row and 0 the plain row; onCreateViewHolder and onBindViewHolder
        // rely on this same mapping.
        return ((NavMenu) items.get(i)).hasBadge ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        // A hidden entry keeps its adapter position but is set GONE with zero height, and nothing
        // else is bound.
        if (!((NavMenu) items.get(i)).visible) {
            viewHolder.itemView.setVisibility(View.GONE);
            viewHolder.itemView.getLayoutParams().height = 0;
            return;
        }
        // A row shown again (updateItemState) or recycled from a hidden one gets its size back.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
        // The holder's type was chosen from the same item's hasBadge, so the cast below matches
        // the holder class.
        int viewType = viewHolder.getItemViewType();
        // A view type other than 0 or 1 binds nothing.
        if (viewType != 0) {
            if (viewType == 1) {
                NavMenuBadgeViewHolder badgeViewHolder = (NavMenuBadgeViewHolder) viewHolder;
                NavMenu item = (NavMenu) items.get(i);
                ItemNavWithBadgeBinding binding = badgeViewHolder.binding;
                binding.navMenuItem
                        .setText(item.title);
                binding.navMenuItem
                        .setIcon(item.icon);
                // Each bind sets a new listener, replacing the one a recycled row had for its
                // previous item; it gets the item and 1 here, 0 in the plain row.
                binding.getRoot()
                        .setOnClickListener(new NavMenuClickListener(this, item, 1));

                binding.badge
                        .setText(item.badgeText);
                binding.badge
                        .setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), R.color.feature_new_color)));

            }
        } else {
            NavMenuDefaultViewHolder defaultViewHolder = (NavMenuDefaultViewHolder) viewHolder;
            NavMenu item = (NavMenu) items.get(i);
            ItemNavDefaultBinding binding = defaultViewHolder.binding;
            binding.button.setText(item.title);
            binding.button.setIcon(item.icon);
            binding.button.setOnClickListener(new NavMenuClickListener(this, item, 0));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The badge layout needs both the badge and the button child; binding throws naming a
        // missing one.
        if (i == 1) {
            ItemNavWithBadgeBinding binding = ItemNavWithBadgeBinding.inflate(
                    LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
            return new NavMenuBadgeViewHolder(binding);
        }
        // Any view type other than 1 gets the plain layout.
        ItemNavDefaultBinding binding = ItemNavDefaultBinding.inflate(
                LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
        return new NavMenuDefaultViewHolder(binding);

    }

    /**
     * Finds the first entry whose action equals navMenuType, sets its visibility and rebinds that
     * row. Example: with entries A, B, C and navMenuType equal to C's action, the index is 2,
     * C.visible is set and row 2 is rebound, collapsing or restoring it. With no match nothing
     * changes and no notification is sent.
     */
    public final void updateItemState(NavDestination navMenuType, boolean visible) {
        Intrinsics.checkNotNullParameter(navMenuType, "navMenuType");
        List<NavMenu> menuItems = this.items;
        Iterator it = menuItems.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                // Marks no match; the loop otherwise stops at the first equal action, so later
                // duplicates are never updated.
                index = -1;
                break;
            }
            Object item = it.next();
            if (Intrinsics.areEqual(((NavMenu) item).action, navMenuType)) {
                break;
            }
            index++;
        }
        if (index != -1) {
            ((NavMenu) menuItems.get(index)).visible = visible;
            notifyItemChanged(index);
        }
    }

    /** Row holder of a plain drawer entry. */
    public static final class NavMenuDefaultViewHolder extends BaseViewHolder {
        public final ItemNavDefaultBinding binding;

        public NavMenuDefaultViewHolder(ItemNavDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Row holder of a drawer entry with a badge. */
    public static final class NavMenuBadgeViewHolder extends BaseViewHolder {
        public final ItemNavWithBadgeBinding binding;

        public NavMenuBadgeViewHolder(ItemNavWithBadgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
