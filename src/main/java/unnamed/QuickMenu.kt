package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import kotlin.reflect.KClass

/**
 * A quick-menu entry of the home screen: its title (the server's menu name, or [titleRes] when it
 * has none), icon and the screen it opens.
 */
class NavMenuItem(
    val title: String?,
    val id: Int,
    val icon: Int,
    val activityClass: KClass<out Activity>,
    val isInMoreSection: Boolean,
    val titleRes: Int
)

/** Collects the quick-menu entries built from the server menu (MainActivityCollector). */
class NavMenuBuilder {
    val items = ArrayList<NavMenuItem>()

    fun add(
        menuItem: MenuItem2,
        icon: Int,
        activityClass: KClass<out Activity>,
        isInMoreSection: Boolean,
        fallbackTitleRes: Int
    ) {
        items.add(NavMenuItem(menuItem.menuName, menuItem.id, icon, activityClass, isInMoreSection, fallbackTitleRes))
    }
}

/** Opens the screen of a tapped quick-menu entry. */
class MenuItemClickListener(private val activity: MainActivity) : (NavMenuItem) -> Unit {
    override fun invoke(item: NavMenuItem) {
        activity.prepareNavigation()
        activity.startSafeActivity(Intent(activity, item.activityClass.java))
    }
}

/** The home screen's horizontal quick menu: one button per entry. */
class QuickMenuAdapter(
    private val menuItems: List<NavMenuItem>,
    private val itemClickListener: (NavMenuItem) -> Unit
) : RecyclerAdapterBase() {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        QuickMenuViewHolder(ItemNavDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = menuItems[position]
        val button = (holder as QuickMenuViewHolder).binding.button
        button.text = if (item.title.isNullOrEmpty()) button.context.getString(item.titleRes) else item.title
        button.icon = ContextCompat.getDrawable(button.context, item.icon)
        button.setOnClickListener { itemClickListener(item) }
    }

    override fun getItemCount(): Int = menuItems.size
}

class QuickMenuViewHolder(val binding: ItemNavDefaultBinding) : BaseViewHolder(binding.root)
