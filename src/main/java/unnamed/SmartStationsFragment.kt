/*
 * Lists stations and turns item actions into navigation or detail screens. onViewCreated starts
 * three collectors on the view model, which is shared with the host activity. The first finishes
 * the activity on a null route, the second hides the progress bar once loading ends, and the third
 * fills the list or shows the no-parking message. The fragment is also each adapter's
 * SmartStationItemListener. binding exists only between onCreateView and onDestroyView, so every
 * method using binding!! must run inside that window.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsViewModel
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch

class SmartStationsFragment : BaseFragment(), SmartStationItemListener {

    /**
     * Scoped to the host activity, so the activity and its other fragments see the same state.
     */
    val viewModel: SmartStationsViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after its
     * view is gone.
     */
    private var binding: FragmentSmartStationsListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartStationsListBinding.inflate(layoutInflater)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collectors run in the view lifecycle's scope and are cancelled with it. A null route
        // state ends the whole screen.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.routeState.filter { it == null }.collect { requireActivity().finish() } }
        // Only states that are not loading hide the progress container; loading states are
        // skipped.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadingState.filterNot { it.isLoading }.collect { binding!!.progressBarContainer.hide() } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stationsFlow.collect(stationsFlowCollector(1)) }
    }

    /**
     * Hides both the progress bar and the list, so only the error text stays visible.
     */
    fun showError(errorMessage: String) {
        binding!!.progressBarContainer.hide()
        binding!!.list.visibility = View.INVISIBLE

        binding!!.errorText.text = errorMessage
        binding!!.errorInfoContainer.show()
    }

    /**
     * Two conditions must both hold. Either trip-planner feature (plain or EN) must be in the app
     * menu, and the selected city must not be 99.
     */
    fun navigateToStation(station: ActiveStationModel) {
        // City 99 always falls back to Google Maps navigation
        val tripPlannerEnabled = ((requireBaseActivity().applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.TRIP_PLANNER) || (requireBaseActivity().applicationContext as BaseApplication).appMenu.hasFeature(
            FeatureType.TRIP_PLANNER_EN)) && (requireBaseActivity().applicationContext as BaseApplication).selectedCityId != 99

        if (tripPlannerEnabled) {
            val currentActivity = activity

            // The activity is read before the back stack is popped and then serves as the Intent's
            // context.
            parentFragmentManager.popBackStack()

            baseActivity()?.startSafeActivity(
                Intent(currentActivity, TripPlannerActivity::class.java).apply {
                    // Missing coordinates are sent as empty strings, not left out.
                    putExtra("intent_selected_station_lat", station.latitude ?: "")

                    putExtra("intent_selected_station_lng", station.longitude ?: "")
                }
            )
        } else {
            // The Maps navigation URI asks for walking mode. setPackage limits the Intent to the
            // Maps app, so without that app startActivity throws ActivityNotFoundException and the
            // catch below handles it.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + (station.latitude
                    ?: "") + "," + (station.longitude ?: "") + "&mode=w")).apply {
                    setPackage("com.google.android.apps.maps")
                }

                (requireActivity() as BaseActivity).startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                // An information dialog with an empty third label and two no-op callbacks.
                requireBaseActivity().showConfirmDialogWithOptions(
                    getString(R.string.attention),

                    getString(R.string.your_phone_not_have_google_maps),

                    "",

                    {},

                    {}
                )
            }
        }
    }

    fun openStationDetail(station: ActiveStationModel) {
        val stationDetailIntent = Intent(
            context,

            activity?.let { SmartStationDetailActivity::class.java }
        )

        // The whole station model travels as an extra under this key, for the detail screen to
        // read.
        stationDetailIntent.putExtra("intent_active_station_model", station)

        baseActivity()?.startSafeActivity(stationDetailIntent)
    }

    /**
     * Applies a route state of the view model as [onViewCreated] does: a null state finishes the
     * host activity; any other state leaves the screen as it is.
     */
    fun processAnimation(state: Any?) {
        if (state == null) requireActivity().finish()
    }

    /**
     * The collector of the view model's station list ([SmartStationsViewModel.stationsFlow]), for
     * [onViewCreated] and SmartStationsCollector: a non-empty list fills the pager, an empty one
     * shows the no-parking message instead of an empty pager. [kind] names the list it collects;
     * 1 (the nearest stations) is the only one collected this way.
     */
    fun stationsFlowCollector(kind: Int) = FlowCollector<List<ActiveStationModel>> {
        binding!!.progressBarContainer.hide()
        if (it.isNotEmpty()) {
            val adapter = SmartStationAdapter(ArrayList(it), this@SmartStationsFragment)
            // Each non-empty emission builds a new adapter over a copy of the list and registers
            // the query listener again. FragmentManager keeps one listener per key, so the search
            // query always reaches the newest adapter.
            binding!!.list.adapter = adapter
            binding!!.errorInfoContainer.hide()
            // The screen's search query (SmartStationsActivity's fragment result) narrows this list.
            parentFragmentManager.setFragmentResultListener("com.evsaro.baseapp.ui.common.smartstations_query", this@SmartStationsFragment) { key, bundle ->
                SearchQueryCallback(adapter).invoke(key, bundle)
            }
            binding!!.list.show()
        } else {
            // An empty list hides the list instead of showing an empty one.
            binding!!.list.hide()
            binding!!.errorText.text = getString(R.string.no_parking_spaces_found)
            binding!!.errorInfoContainer.show()
        }
    }
}
