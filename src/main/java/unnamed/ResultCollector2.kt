/*
 * Routes each value collected from a flow to one of four behaviours chosen by caller: resetting a
 * stations map fragment, filling an active-stations list, replacing a card list's items, or
 * forwarding the value with a fixed slot to a provider. Kinds 0 to 2 count emissions in hostSlot.
 * Kinds 0 and 2 ignore the first emission. On every value, fragmentHost is cast to the type its
 * kind expects, so a mismatched host throws ClassCastException.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.base.CardRecyclerViewAdapter
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity
import com.evsaro.coreapp.R
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ResultCollector2(
    // The object the collected values are delivered to; its type depends on the kind.
    val fragmentHost: Any,

    // Selects which collector behaviour emit() runs.
    val caller: Int,
) : FlowCollector<Any?> {

    // Index of the current emission (kinds 0-2), or the fixed slot forwarded with each value (kind 3).
    var hostSlot: Int = 0

    /**
     * Builds the forwarding collector, kind 3. Here hostSlot is the slot tagged onto every value
     * rather than a counter. The provider is cast to ConfigurableProvider in emit().
     */
    constructor(provider: BufferedProvider, hostSlot: Int) : this(provider, 3) {
        this.hostSlot = hostSlot
    }

    override suspend fun emit(value: Any?) {
        when (caller) {
            0 -> {
                // The post-increment gives the first emission index 0. Once hostSlot passes
                // Int.MAX_VALUE it wraps to a negative number, and the check below turns that into
                // an ArithmeticException.
                val index = hostSlot++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                // Every emission after the first resets the map host, whatever its value. It also
                // drops the markers, polylines and selected station so they are rebuilt together.
                // mapHost must be non-null here.
                if (index > 0) {
                    (fragmentHost as StationsMapFragment)
                        .let { fragment ->
                            fragment
                                .mapHost!!
                                .apply {
                                    clear()
                                    fragment.markers.clear()
                                    fragment.polylines.clear()
                                    fragment.selectedStation = null
                                }
                        }
                }
            }

            1 -> {
                val index = hostSlot++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                // The value must be a List. A non-empty one shows the list and hides the error
                // container. An empty one shows the not-found error only from index 1 on, so an
                // empty first value does nothing.
                if ((value as List<*>).isNotEmpty()) {
                    (fragmentHost as ActiveStationsFragment)
                        .let { fragment ->
                            fragment
                                .viewModel!!
                                .list
                                .show()
                            val configuration =
                                fragment
                                    .viewModel!!
                                    .list
                            fragment
                                .viewModel!!
                                .errorInfoContainer
                                .hide()
                            configuration
                                .show()
                            // Setup runs once per RecyclerView. After an ActiveStationAdapter is
                            // installed, later non-empty emissions only toggle visibility.
                            if (configuration.adapter !is ActiveStationAdapter) {
                                // The value must be an ArrayList here, not just any List, or this
                                // cast throws.
                                var lineDrawer = ActiveStationAdapter((value as ArrayList<ActiveStationModel>), fragment)
                                configuration
                                    .layoutManager = LinearLayoutManager(fragment.requireContext())

                                configuration
                                    .adapter = lineDrawer
                                val divider =
                                    MaterialDividerItemDecoration(
                                        configuration
                                            .context, LinearLayoutManager.VERTICAL
                                    )
                                divider.dividerColor =
                                    ContextCompat.getColor(fragment.requireContext(), R.color.primary_stroke_color)
                                // The thickness is in pixels, so each divider is one pixel high.
                                divider.dividerThickness = 1
                                configuration
                                    .addItemDecoration(divider)
                                with(fragment)
                                {
                                    // The listener is bound to the fragment's lifecycle and
                                    // registered once, together with the adapter. Each query is
                                    // lowercased and trimmed before the adapter refilters. The
                                    // bundle must carry a string under the same key, or !! throws.
                                    getParentFragmentManager()
                                        .setFragmentResultListener(
                                            "com.evsaro.baseapp.ui.common.smartstations_query",
                                            fragment,
                                            { k, v ->
                                                lineDrawer.run {
                                                    currentQuery = v.getString(
                                                        "com.evsaro.baseapp.ui.common.smartstations_query"
                                                    )!!
                                                        .lowercase(Locale.ROOT)
                                                        .trim()
                                                    applyFilter()
                                                }
                                            }
                                        )
                                }
                            }
                        }
                } else if (index > 0) {
                    (fragmentHost as ActiveStationsFragment)
                        .let { fragment ->
                            with(fragment) {
                                showError(
                                    getString(R.string.search_not_found)
                                )
                            }
                        }
                }
            }

            2 -> {
                val index = hostSlot++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                // From the second emission on, each list replaces the adapter's items wholesale
                // and redraws the whole list. The adapter must be a CardRecyclerViewAdapter.
                if (index != 0) {
                    (fragmentHost as CardListActivity)
                        .let { host ->
                            host
                                .binding
                                .cardsRecyclerView
                                .adapter
                                .let { adapter ->
                                    (adapter as CardRecyclerViewAdapter)
                                        .apply {
                                            items.clear()
                                            addCards((value as List<*>))
                                            notifyDataSetChanged()
                                        }
                                }
                        }
                }
            }

            else -> {
                // Any caller outside 0 to 2 lands here. hostSlot is never incremented in this
                // branch, so every value is tagged with the same slot.
                fragmentHost
                    .let { provider ->
                        (provider as ConfigurableProvider)
                            .send(IndexedItem(hostSlot, value))
                    }
                // Give the other collectors a chance to run between values.
                yield()
            }
        }
    }
}
