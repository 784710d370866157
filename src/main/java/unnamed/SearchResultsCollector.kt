package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

// mode 0 collects station search results, any other mode collects search state events
class SearchResultsCollector(
    private val collectorOwner: TripStationListFragment,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only the List type is checked here; elements are cast when read.
                @Suppress("UNCHECKED_CAST")
                val stations = value as List<StationsAndPoiCenterResult>
                collectorOwner.binding.apply {
                    // Empty results show the not-found text, and the empty-screen action reports
                    // IDLE (the first-search prompt) back to the owner.
                    if (stations.isEmpty()) {
                        tvTypeStation.text = collectorOwner.getString(R.string.search_not_found)
                        linearProgress.gone()
                        list.setEmptyScreen {
                            collectorOwner.onSearchStates(PlanStatus.IDLE)
                        }
                    } else {
                        collectorOwner.setLoading(false)
                        if (stations.isNotEmpty()) {
                            // The first non-empty result sets up the layout manager and adapter;
                            // later results reuse that adapter.
                            if (list.adapter !is TripStationAdapter) {
                                list.layoutManager =
                                    LinearLayoutManager(list.context)
                                // The emitted list must be an ArrayList, or this cast throws
                                // ClassCastException.
                                list.adapter = TripStationAdapter(stations as ArrayList<StationsAndPoiCenterResult>, object : StationSelectListener {
                                    override fun getFragment(): TripStationListFragment = collectorOwner

                                    override fun onItemSelected(station: Any?) {
                                        collectorOwner.onStationSelect(station as StationsAndPoiCenterResult)
                                    }
                                })
                            } else {
                                // Replaces items in place: for example, 5 old and 3 new items
                                // notify removal of positions 0 to 4, then insertion of 0 to 2.
                                val adapter = list.adapter as TripStationAdapter
                                @Suppress("UNCHECKED_CAST")
                                val items = adapter.stations as ArrayList<StationsAndPoiCenterResult>
                                val size = items.size
                                items.clear()
                                adapter.notifyItemRangeRemoved(0, size)
                                items.addAll(stations)
                                adapter.notifyItemRangeInserted(0, items.size)
                                adapter.notifyDataSetChanged()
                                // Each new result list is shown from its first item.
                                list.layoutManager?.scrollToPosition(0)
                            }
                        }
                    }
                }
            }

            else -> {
                // Any mode other than 0 expects a ViewState; any other value throws
                // ClassCastException.
                when (val event = value as ViewState) {
                    is LoadingState -> Unit
                    is DataState<*> -> {
                        // Only NOT_FOUND, LOADING and IDLE change the UI; other statuses are
                        // ignored.
                        when (event.value as PlanStatus) {
                            PlanStatus.NOT_FOUND -> {
                                collectorOwner.binding.apply {
                                    tvTypeStation.text = collectorOwner.getString(R.string.no_data)
                                    linearProgress.gone()
                                    // For NoData the empty-screen action does nothing.
                                    list.setEmptyScreen {
                                    }
                                }
                            }

                            PlanStatus.LOADING -> {
                                collectorOwner.setLoading(true)
                            }

                            PlanStatus.IDLE -> {
                                collectorOwner.binding.apply {
                                    tvTypeStation.text = collectorOwner.getString(R.string.type_to_search)
                                    linearProgress.gone()
                                    list.setEmptyScreen {
                                    }
                                }
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * The list's empty screen: no rows (the next non-empty result sets a new adapter up), and a tap
 * on the list runs [onTap]. RecyclerView takes its touches without clicking, so while the list has
 * no adapter its touches are taken here and a lifted finger clicks it.
 */
private fun RecyclerView.setEmptyScreen(onTap: () -> Unit) {
    adapter = null
    setOnClickListener { onTap() }
    setOnTouchListener { view, event -> if (adapter == null && event.action == MotionEvent.ACTION_UP) view.performClick(); adapter == null }
}
