/*
 * Fragment showing trip-planner search results, sharing TripPlannerViewModel with its activity.
 * onCreateView inflates the layout and checks the four views the binding needs before binding. The
 * binding is usable only between onCreateView and onDestroyView. onViewCreated starts two
 * view-scoped coroutines: one passes planResults to SearchResultsCollector, the other runs
 * tripPlannerStateCollector. Picked stations and search statuses go back to the view model through
 * onStationSelect and onSearchStates.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import com.evsaro.coreapp.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView

class TripStationListFragment : BaseFragment() {
    val viewModel: Lazy<TripPlannerViewModel> = activityViewModels()
    private var _binding: FragmentTripStationListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's XML layout params are not resolved against
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_trip_station_list, null, false)
        // id always holds the view being checked, so the exception below names the first one
        // missing. For example, if list is absent, id is R.id.list.
        var id = R.id.info_text
        val infoText = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (infoText != null) {
            id = R.id.linear_progress
            val linearProgress = ViewBindings.findChildViewById<LinearProgressIndicator>(view, id)
            if (linearProgress != null) {
                id = R.id.list
                val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (list != null) {
                    id = R.id.loading_container
                    val loadingContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                    if (loadingContainer != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        _binding = FragmentTripStationListBinding.bind(view as ConstraintLayout)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenCreated pauses both coroutines below CREATED, and viewLifecycleOwner cancels
        // them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { viewModel.value.planResults.collect(SearchResultsCollector(this@TripStationListFragment, 0)) }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { tripPlannerStateCollector(this@TripStationListFragment) }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Loading sets the message and progress bar and fades the container in. Clearing only
            // fades it out, leaving the text and bar as they were.
            binding.infoText.text = getString(R.string.station_list_loading)
            binding.linearProgress.makeVisible()
            binding.loadingContainer.fadeIn()
        } else {
            binding.loadingContainer.fadeOut()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    /** A station or place picked from the search results fills the selected endpoint. */
    fun onStationSelect(station: StationsAndPoiCenterResult) {
        viewModel.value.updateRequest(station)
    }

    /** Sends a search status to the list's status collector (the view model's errorEvents). */
    fun onSearchStates(status: PlanStatus) {
        // Uses the fragment's lifecycleScope, not the view's, so the emit can outlive the view.
        lifecycleScope.launch { viewModel.value.errorEvents.emitEvent(status) }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** Current-location lookups for the "current location" row, made on first use. */
    val currentLocationProvider: Lazy<CurrentLocationProvider> = lazy { CurrentLocationProvider(requireActivity()) }
}
