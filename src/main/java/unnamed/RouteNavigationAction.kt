package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult

/**
 * The route list of FilterableListActivity. Each row shows the route's code and name; a click
 * (ClickActionListener 12) opens the route on the screen [listener] belongs to, as the list type
 * says.
 */
class RouteNavigationAction(val items: ArrayList<RouteCodeResult>) : RecyclerAdapterBase() {

    var listener: FilterableListMenuHandler? = null

    /** Shows [routes] in place of the current rows. */
    fun updateItems(routes: List<RouteCodeResult>) {
        items.clear()
        items.addAll(routes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        BindingHolder(ListItemBinding.inflateRoute(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val route = items[position]
        (holder as BindingHolder).binding.apply {
            code.text = route.getMobileColumnLeft()
            itemTitle.text = route.getMobileColumnRight()
            rootView.setOnClickListener(ClickActionListener(12, this@RouteNavigationAction, route))
        }
    }
}
