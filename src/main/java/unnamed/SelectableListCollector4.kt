/*
 * A flow collector whose kind chooses how each value is handled. Kind 0 takes a SelectableResult,
 * sets up the toolbar, and then either refreshes the existing RouteCodeListHolder or installs a
 * new one, hiding the shimmer and showing the list. Any other kind treats the value as a list of
 * TransportStation. It shows a horizontal filter list only when there are at least two stations
 * and the list type is not NullFilterType; otherwise it hides the filter list.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import kotlinx.coroutines.flow.FlowCollector

class SelectableListCollector4(
    private val activity: SelectableListActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        // A null value returns here without touching the toolbar or the list.
        val result = value as SelectableResult? ?: return
        val binding = activity.binding
        // The toolbar is set on every emission, even when the adapter is reused.
        activity.setSupportActionBar(binding.toolbar)

        with(activity) {
          supportActionBar?.setDisplayHomeAsUpEnabled(true)
          binding.recyclerView.run {
            val currentAdapter = adapter
            // On reuse, only the items are swapped and refreshed, while the layout manager and
            // shimmer are left as they are. The first emission creates the adapter.
            if (currentAdapter != null && currentAdapter is RouteCodeListHolder) {
              currentAdapter.result.items = result.items
              currentAdapter.refresh()
            } else {
              val newAdapter = RouteCodeListHolder(result, activity)
              layoutManager = LinearLayoutManager(applicationContext)
              adapter = newAdapter
              with(binding.shimmerLayout) {
                c()
                hide()
              }
              binding.recyclerView.show()
            }
          }
        }
      }
      else -> {
        // A null list counts as size 0 through orDefault, so it falls through to hiding the
        // filters.
        val list = value as List<TransportStation>?
        if (orDefault(0, list?.size) >= 2) {
          val listType = activity.selectableListType
          // NullFilterType skips building the filters and falls through to the hide call.
          if (listType !is NullFilterType) {
            val filters = DateFormatter.buildTransportFilters(activity, list.orEmpty()).filters

            activity.binding.filtersList.run {
              layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
              adapter = TransportFiltersAdapter(filters, SelectableListListener(activity))
            }

            activity.binding.filtersList.visible()
            // Returning early keeps the hide call below from undoing the shown filters.
            return
          }
        }

        activity.binding.filtersList.hide()
      }
    }
  }
}
