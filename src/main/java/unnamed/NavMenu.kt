package unnamed

import android.graphics.drawable.Drawable

/** A drawer menu entry (MenuItemsBuilder): where it leads, its title and icon, and an optional badge. */
class NavMenu(
    @JvmField val action: NavDestination,
    @JvmField val title: String,
    @JvmField val icon: Drawable?,
    @JvmField val hasBadge: Boolean = false,
    @JvmField val badgeColor: Int = 0,
    @JvmField val badgeText: String = ""
) {
    /** A hidden entry keeps its place in the list but is collapsed (NavMenuAdapter). */
    @JvmField
    var visible: Boolean = true
}
