package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each list that SelectListFragment's search publishes: the shimmer stops and every route
 * becomes a row ("left - right" as the route's mobile columns read); a tap on a row hands the
 * route back (ClickActionListener 23). [kind] 0 is the route list.
 */
class SelectListStateCollector(val fragment: SelectListFragment, val kind: Int) : FlowCollector<List<Parcelable>> {

    override suspend fun emit(value: List<Parcelable>) {
        val binding = fragment.view?.let { fragment.binding } ?: return
        // The first, empty list is the one before the routes load: the shimmer stays.
        if (value.isEmpty() && binding.list.adapter == null) return
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.gone()
        binding.list.layoutManager ?: run { binding.list.layoutManager = LinearLayoutManager(fragment.requireContext()) }
        binding.list.adapter = SelectListAdapter(value.filterIsInstance<RouteCodeResult>(), SelectListFragmentHolder.Listener(fragment))
    }
}

/** The routes of a select list, one row each. */
class SelectListAdapter(val routes: List<RouteCodeResult>, val listener: SelectListFragmentHolder.Listener) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = routes.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder = SelectListFragmentHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false), listener
    )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val route = routes[position]
        ViewCompat.requireViewById<TextView>(holder.itemView, android.R.id.text1).text =
            route.getMobileColumnLeft() + " - " + route.getMobileColumnRight()
        holder.itemView.setOnClickListener(ClickActionListener(23, holder, route))
    }
}
