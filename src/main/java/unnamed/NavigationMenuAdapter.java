/*
 * Flattens the presenter's menu into a list of entries and renders it in a RecyclerView.
 * prepareMenuItems rebuilds the list: a header first, then a separator before each new group or
 * submenu, subheader entries for submenus, and item entries with an icon-alignment flag.
 * getItemViewType maps each entry to a view type from 0 to 3. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder styles it from the presenter's fields. setCheckedItem
 * keeps selectedItem in step with the menu's checked state, both during rebuilds and when called
 * directly.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class NavigationMenuAdapter extends RecyclerAdapterBase {
    public final AdapterState presenter;
    /**
     * True only while prepareMenuItems runs; a call made during a rebuild returns at once instead
     * of clearing the list mid-loop.
     */
    public boolean updatingMenu;

    /**
     * Item last checked through setCheckedItem; null until the first one. Used to uncheck it when
     * another is chosen.
     */
    public MenuItemImpl selectedItem;

    /**
     * Entries in display order, so list positions are adapter positions; after a rebuild index 0
     * is always the header.
     */
    public final ArrayList items = new ArrayList();

    public NavigationMenuAdapter(AdapterState presenter) {
        this.presenter = presenter;
        // Builds the list up front so getItemCount and binding work from the first layout pass.
        prepareMenuItems();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so an id follows the position, not the menu item, across
        // rebuilds.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is a plain item, 1 is a submenu's own item shown as a subheader, 2 is a separator and
        // 3 is the header; any other entry type throws.
        MenuEntry entry = (MenuEntry) items.get(position);
        if (entry instanceof SeparatorEntry) {
            return 2;
        }
        if (entry instanceof HeaderEntry) {
            return 3;
        }
        if (entry instanceof MenuItemEntry) {
            MenuItemEntry item_entry = (MenuItemEntry) entry;
            if (item_entry.menuItem.hasSubMenu()) {
                return 1;
            }
            return 0;
        }
        throw new RuntimeException("Unknown item type.");
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        int index_position = position;
        BaseViewHolder viewHolder = holder;
        switch (getItemViewType(index_position)) {
            case 0:
                NavigationMenuItemView menuItemView = (NavigationMenuItemView) viewHolder.itemView;
                menuItemView.setIconTintList(presenter.iconTintList);
                menuItemView.setTextAppearance(presenter.itemTextAppearance);
                ColorStateList colorStateList = presenter.itemTextColor;
                if (colorStateList != null) {
                    menuItemView.setTextColor(colorStateList);
                }
                Drawable drawable2 = presenter.itemBackground;
                Drawable newDrawable = null;
                if (drawable2 != null) {
                    // A new drawable from the shared constant state gives each row its own
                    // instance; with no background set, null is applied.
                    newDrawable = drawable2.getConstantState().newDrawable();
                }
                // static read kept for class initialization
                WeakHashMap viewMap = ViewCompatTags.viewMap;
                ViewBackgroundHelper.setBackground(menuItemView, newDrawable);
                RippleDrawable rippleDrawable = presenter.itemRipple;
                if (rippleDrawable != null) {
                    // The ripple gets the same treatment, one new instance per row, and is skipped
                    // when the presenter has none.
                    menuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
                }
                MenuItemEntry item = (MenuItemEntry) items.get(index_position);
                // prepareMenuItems sets this when another item in the same group or submenu has an
                // icon, so rows without icons line up with it.
                menuItemView.setNeedsEmptyIcon(item.needsEmptyIcon);
                int itemHorizontalPadding = presenter.itemHorizontalPadding;
                // One horizontal value pads both sides, and one vertical value pads top and
                // bottom.
                menuItemView.setPadding(itemHorizontalPadding, presenter.itemVerticalPadding, itemHorizontalPadding, presenter.itemVerticalPadding);
                menuItemView.setIconPadding(presenter.iconPadding);
                boolean z = presenter.hasIconSize;
                // Without a presenter icon size, the view keeps its own icon size.
                if (z) {
                    menuItemView.setIconSize(presenter.iconSize);
                }
                menuItemView.setMaxLines(presenter.maxLines);
                menuItemView.j = presenter.itemTextAlignment;
                menuItemView.initialize(item.menuItem, 0);
                // Item rows pass false to the delegate; subheaders at the case below pass true.
                ViewCompatTags.setAccessibilityDelegate(menuItemView, new MenuItemAccessibilityDelegate(this, index_position, false));
                return;
            case 1:
                TextView textView = (TextView) viewHolder.itemView;
                textView.setText(((MenuItemEntry) items.get(index_position)).menuItem.getTitle());
                UiUtils.applyTextAppearance(textView, presenter.subheaderTextAppearance);
                // Only start and end padding come from the presenter; the view's own top and
                // bottom padding are kept.
                textView.setPadding(presenter.subheaderPaddingStart, textView.getPaddingTop(), presenter.subheaderPaddingEnd, textView.getPaddingBottom());
                ColorStateList colorStateList2 = presenter.subheaderTextColor;
                if (colorStateList2 != null) {
                    textView.setTextColor(colorStateList2);
                }
                ViewCompatTags.setAccessibilityDelegate(textView, new MenuItemAccessibilityDelegate(this, index_position, true));
                return;
            case 2:
                SeparatorEntry separatorEntry = (SeparatorEntry) items.get(index_position);
                // Top and bottom come from the entry: submenu separators have bottom 0, while
                // group separators use the spacing on both sides.
                viewHolder.itemView.setPadding(presenter.separatorPaddingStart, separatorEntry.paddingTop, presenter.separatorPaddingEnd, separatorEntry.paddingBottom);
                return;
            default:
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        RecyclerView recyclerView = parent;
        int viewTypeIndex = viewType;
        switch (viewTypeIndex) {
            case 0:
                AdapterState adapterState = presenter;
                // Plain items inflate the presenter's configurable item layout.
                return new NavigationMenuItemViewHolder(adapterState.layoutInflater, recyclerView, adapterState.itemLayoutRes);
            case 1:
                AdapterState adapterState2 = presenter;
                // Subheaders pass 2 and separators pass 1 to the same holder class, the reverse of
                // their view types, so the two mappings must stay paired.
                return new NavigationItemViewHolder(2, adapterState2.layoutInflater, recyclerView);
            case 2:
                AdapterState adapterState3 = presenter;
                return new NavigationItemViewHolder(1, adapterState3.layoutInflater, recyclerView);
            case 3:
                // The header holder is built from the presenter's header layout only; unknown
                // types return null.
                return new NavigationItemViewHolder(presenter.headerLayoutRes);
            default:
                return null;
        }
    }

    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        BaseViewHolder holderRecycled = holder;
        // Only plain item rows are reset before reuse; subheader, separator and header holders
        // need nothing.
        if ((holderRecycled instanceof NavigationMenuItemViewHolder)) {
            NavigationMenuItemView view = (NavigationMenuItemView) holderRecycled.itemView;
            if (view.l != null) {
                view.l.removeAllViews();
            }
            view.k.setCompoundDrawables(null, null, null, null);
        }
    }

    public final void prepareMenuItems() {
        // Blocks re-entry: a rebuild started while one is running would clear items under the loop
        // below.
        if (this.updatingMenu) {
            return;
        }
        this.updatingMenu = true;
        this.items.clear();

        this.items.add(new HeaderEntry());
        // Group id of the previous plain item; starting at -1 makes the first plain item with any
        // other group id open a new group.
        int currentItemId = -1;
        // Index in items of the current group's first entry, the point from which icon flags are
        // filled in.
        int currentGroupMinItemPendingTitle = 0;
        // Whether any item seen so far in the current group has an icon; new entries copy it into
        // needsEmptyIcon.
        boolean currentGroupVisibleAsContent = false;

        // The visible list's size is read once; each pass looks the item up again by index.
        int totalSize = presenter.menu.getVisibleItems().size();
        for (int index = 0; index < totalSize; ++index) {
            MenuItemImpl item = (MenuItemImpl) presenter.menu.getVisibleItems().get(index);
            // A checked item becomes selectedItem, which unchecks any earlier selection.
            if (item.isChecked()) {
                setCheckedItem(item);
            }
            if (item.isCheckable()) {
                // Exclusive checking is switched off on the item, and setCheckedItem enforces a
                // single selection instead.
                item.setExclusiveCheckable(false);
            }
            if (item.hasSubMenu()) {
                Menu submenu = item.getSubMenu();
                // A submenu with no visible items adds nothing, not even its title.
                if (submenu.hasVisibleItems()) {
                    // A separator precedes the submenu unless it is the first visible item; it has
                    // spacing on top and 0 below.
                    if (index != 0) {
                        this.items.add(new SeparatorEntry(presenter.separatorSpacing, 0));
                    }
                    // The submenu's own item follows the separator; having a submenu makes it view
                    // type 1, a subheader.
                    this.items.add(new MenuItemEntry(item));
                    int subResult = 0;
                    int subItemsStartIndex = this.items.size();
                    int subTotalSize = submenu.size();
                    for (int subPosition = 0; subPosition < subTotalSize; ++subPosition) {
                        MenuItemImpl subItem = (MenuItemImpl) submenu.getItem(subPosition);
                        if (subItem.isVisible()) {
                            // Becomes 1 once any visible sub-item has an icon and stays 1.
                            if (subResult == 0 && subItem.getIcon() != null) {
                                subResult = 1;
                            }
                            if (subItem.isCheckable()) {
                                subItem.setExclusiveCheckable(false);
                            }
                            if (subItem.isChecked()) {
                                setCheckedItem(subItem);
                            }
                            this.items.add(new MenuItemEntry(subItem));
                        }
                    }
                    // If any sub-item has an icon, all of them get the flag. Example: sub-items A
                    // (no icon), B (icon) and C (no icon) are all flagged.
                    if (subResult != 0) {
                        int endIndex = this.items.size();
                        for (int subIndex = subItemsStartIndex; subIndex < endIndex; ++subIndex) {
                            ((MenuItemEntry) this.items.get(subIndex)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                // Plain items are grouped by consecutive group id.
                int groupItemId = item.getGroupId();
                if (groupItemId != currentItemId) {
                    // A new group starts at the current end. For index > 0, a separator is placed
                    // there first, so the start moves one further. Example: with 4 entries, the
                    // separator lands at 4 and the group starts at 5.
                    currentGroupMinItemPendingTitle = this.items.size();
                    currentGroupVisibleAsContent = item.getIcon() != null;
                    if (index != 0) {
                        ++currentGroupMinItemPendingTitle;
                        this.items.add(new SeparatorEntry(presenter.separatorSpacing, presenter.separatorSpacing));
                    }
                } else if (!currentGroupVisibleAsContent && item.getIcon() != null) {
                    currentGroupVisibleAsContent = true;
                    int endIndex = this.items.size();
                    for (int currentItemCmpLabel = currentGroupMinItemPendingTitle; currentItemCmpLabel < endIndex; ++currentItemCmpLabel) {
                        ((MenuItemEntry) this.items.get(currentItemCmpLabel)).needsEmptyIcon = true;
                    }
                }
                MenuItemEntry itemEntry = new MenuItemEntry(item);
                itemEntry.needsEmptyIcon = currentGroupVisibleAsContent;
                this.items.add(itemEntry);
                currentItemId = groupItemId;
            }
        }
        // Cleared only when the loop finishes, so the next rebuild can run.
        this.updatingMenu = false;
    }

    public final void setCheckedItem(MenuItemImpl newlyCheckedItem) {
        // Re-selecting the current item or passing a non-checkable one changes nothing.
        if (selectedItem == newlyCheckedItem || !newlyCheckedItem.isCheckable()) {
            return;
        }
        MenuItemImpl menuItemImpl = this.selectedItem;
        if (menuItemImpl != null) {
            // The previous selection is unchecked before the new one is checked, so this adapter
            // never checks two items at once.
            menuItemImpl.setChecked(false);
        }
        this.selectedItem = newlyCheckedItem;
        newlyCheckedItem.setChecked(true);
    }
}
