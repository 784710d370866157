/*
 * Suspending collector that redraws a PlanDetailFragment's trip details from an Itinerary. A null
 * value is ignored. Otherwise it fills the header title from the view model's endpoints and the
 * itinerary's duration and price, then rebuilds two RecyclerViews over the itinerary's legs: a
 * vertical step list and a row of step icons.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.coreapp.R

internal class TripDetailsUpdater(
    private val fragment: PlanDetailFragment
) : suspend (Itinerary?) -> Unit {
    override suspend fun invoke(value: Itinerary?) {
        value?.let { viewModelValue ->
            with(fragment) {
                binding!!.apply {

                    // Missing from or to locations become empty names. The duration is formatted
                    // against the fragment's context.
                    headerTitle.text =
                        getString(
                            R.string.start_end_duration_price,
                            viewModel.fromLocation.value?.stationOrPoiName ?: "",
                            viewModel.toLocation.value?.stationOrPoiName ?: "",
                            DateFormatter.format(
                                requireContext(),
                                viewModelValue.duration
                            ),
                            viewModelValue.price?.let {
                                // Price text appears only for positive prices. For example, 12.5
                                // yields price_with_definition filled with
                                // AppUtils.formatCurrency(12.5), while 0.0, a negative price or a
                                // null price yields an empty string.
                                if (it > 0.0)
                                    getString(
                                        R.string.price_with_definition,
                                        AppUtils.formatCurrency(it)
                                    )
                                else
                                    ""
                            } ?: "")

                    viewModelValue.run {
                        stepsListRecycler.apply {
                            // Each emission creates a new layout manager and adapter, so the list
                            // is rebuilt rather than updated in place.
                            layoutManager = LinearLayoutManager(context)
                            // The cast requires legs to be an ArrayList at runtime; both adapters
                            // rely on the same list.
                            adapter = PlanStepAdapter(legs as ArrayList<Leg>)
                        }
                        // The step icons are laid out in a single horizontal row
                        stepsIconsRecycler.apply {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            // Unlike the vertical list's adapter, this one also gets a
                            // TripPlannerEventHandler built on the fragment.
                            adapter = PlanStepAdapter2(
                                legs as ArrayList<Leg>,
                                TripPlannerEventHandler(
                                    fragment
                                )
                            )
                        }

                    }
                }
            }
        }
    }

}
