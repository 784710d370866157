package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult

/**
 * The favourite routes list of FavouriteRoutesFragment. Each row shows the route's code and name;
 * a click opens the route's stations (ClickActionListener 10). [items] is changed in place by the
 * list observer and by the undo of a swipe removal (ClickActionListener2 2).
 */
class FavouriteRoutesAdapter(
    val items: ArrayList<RouteCodeResult>,
    val fragment: FavouritesCallback,
    val listener: OnFavouritesChangedListener
) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        BindingHolder(ListItemBinding.inflateFavourite(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val route = items[position]
        (holder as BindingHolder).binding.apply {
            code.text = route.getMobileColumnLeft()
            itemTitle.text = route.getMobileColumnRight()
            rootView.setOnClickListener(ClickActionListener(10, this@FavouriteRoutesAdapter, route))
        }
    }
}
