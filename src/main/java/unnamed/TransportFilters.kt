package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListViewModel
import com.evsaro.baseapp.utils.TransportFiltersWrapper
import com.evsaro.baseapp.utils.TransportFiltersWrapper.TransportFilterModel
import com.google.android.material.chip.Chip
import kotlinx.coroutines.CoroutineScope

/** The backend's transport types as route list filters, in the order given, none selected. */
@Suppress("UNUSED_PARAMETER")
fun buildTransportFilters(context: Context, types: List<TransportTypeResult>): TransportFiltersWrapper =
    TransportFiltersWrapper(ArrayList(types.map { TransportFilterModel(it.id, it.code, it.name) }))

/** A transport filter was chosen ([filter]) or cleared (null). */
data class SearchFilter(val filter: TransportFilterModel?)

/** Told when the user picks or clears a transport filter; the search text is dropped then. */
interface OnSearchCallback {
    fun clearSearch(event: SearchFilter)
}

/**
 * The filter row of the filterable route list: one item per transport type. Tapping a filter
 * selects it alone; tapping the selected one clears the filter. Either way [callback] hears of it.
 */
class FilterableListAdapter(
    private val items: ArrayList<TransportFilterModel>,
    private val callback: OnSearchCallback
) : RecyclerView.Adapter<FilterableListAdapter.FilterViewHolder>() {

    class FilterViewHolder(val label: Chip) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.name
        holder.label.isChecked = item.isSelected
        holder.label.setOnClickListener { select(item) }
    }

    override fun getItemCount(): Int = items.size

    private fun select(item: TransportFilterModel) {
        val chosen = if (item.isSelected) null else item
        items.forEach { it.isSelected = it === chosen }
        notifyDataSetChanged()
        callback.clearSearch(SearchFilter(chosen))
    }
}

/**
 * Shows the loaded routes whose transport type is the chosen filter's code, or all loaded routes
 * when the filter is cleared.
 */
class ApplyFilterTask(
    private val event: SearchFilter,
    private val viewModel: FilterableListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = event.filter?.code
        val routes: List<RouteCodeResult> = viewModel.loadedRoutes
        viewModel.mutableState.value =
            if (code == null) routes.toList() else routes.filter { it.getTransportType() == code.toString() }
    }
}
