/*
 * Fragment that lists a route's stations. Each resume reads the RouteCodeResult from the
 * arguments, asks for fine location and, once granted, has the activity-scoped view model load
 * that route's stations. Each pause cancels the view model's job. onViewCreated wires the
 * RecyclerView, scroll and click listeners and starts two coroutines. startStationLandService
 * hands a chosen station and the full list to a foreground StationLandService and offers a cancel
 * action in a snackbar.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel
import com.evsaro.baseapp.ui.common.routestations.StationLandService
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch
import androidx.core.os.BundleCompat
import com.google.android.material.snackbar.Snackbar

class RouteStationListFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in onViewCreated and
     * startStationLandService throw NullPointerException outside that window.
     */
    var binding: RouteMapBinding? = null
    var bottomSheet: RouteStationDetailDialog? = null
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * state.
     */
    val viewModel: RouteStationViewModel by activityViewModels()
    /** The device's position, for ordering the route's stations by distance. */
    val locationProvider: Lazy<CurrentLocationProvider> = lazy { CurrentLocationProvider(requireActivity()) }

    private val lazyAdapter = lazy {
        RouteStationListAdapter(
            stations = ArrayList(),
            listener = LocationPermissionActivityResultCallback(this),
        )
    }

    @JvmField var permissionLauncherForLandService: ActivityResultLauncher<Array<String>>? =
        null

    @JvmField var routeStationModel = null as RouteStationUiModel?
    @JvmField var selectedIndex = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before the fragment is created, as the Activity Result API
        // requires; the same callback class also backs the adapter's listener.
        permissionLauncherForLandService = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionActivityResultCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val f =
            RouteMapBinding.inflate(
                inflater,
                container,
                false
            ).also {
                binding = it
            }
        return f.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment, which can outlive its view, no longer holds the destroyed
        // views.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops any running load, and nothing happens when job is null; onResume can start a new
        // load once permission is granted.
        viewModel.job?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Missing arguments or a missing route parcelable make checkNotNull throw
        // IllegalStateException, so the fragment must be created with that key set.
        checkNotNull(
            arguments?.let {
                BundleCompat.getParcelable(it, "com.evsaro.baseapp.ui.common.routestations.list.route_data_key", RouteCodeResult::class.java)
            }
        ).let { result ->
            PermissionDialogBuilder(7).apply {
                addPermission(PermissionType.FINE_LOCATION)
                // Loads stations for the route's code with null as the second argument; the
                // builder is rebuilt on every resume, so the load can run again after each pause.
                onGranted = {
                    viewModel.loadRouteStations(
                        result.getCode(), null
                    )
                }
            }.build().showIfNeeded(
                requireActivity(),
                parentFragmentManager
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val f = binding!!

        f.listRouteStations.layoutManager =
            LinearLayoutManager(requireContext())

        // This adapter instance is the one passed to the bus-finder click listener, so both refer
        // to the same adapter.
        val routeStationAdapter = RouteStationListAdapter(
            stations = ArrayList(),
            listener = LocationPermissionActivityResultCallback(this),
        )

        f.listRouteStations.run {
            adapter = routeStationAdapter
            addOnScrollListener(
                RouteStationListScrollListener(
                    f
                )
            )
        }

        f.imageViewBusFinderIcon.setOnClickListener(
            MultiActionClickListener(
                routeStationAdapter,
                this@RouteStationListFragment,
                f,
                5
            )
        )

        // The two coroutines run independently in the fragment's lifecycleScope and are cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            RouteStartCoroutine().invoke(this)
        }

        lifecycleScope.launch {
            repeatOnCreatedBlock()
        }
    }

    fun startStationLandService(
        model: RouteStationUiModel?,
        list: ArrayList<RouteStationUiModel>
    ) {
        // The intent carries the chosen station, which may be null, and a fresh ArrayList copy of
        // the whole list.
        Intent(
            requireContext(),
            StationLandService::class.java
        ).apply {
            putExtra(
                "com.evsaro.baseapp.ui.common.routestations_input_extra",
                model
            )
            putParcelableArrayListExtra(
                "com.evsaro.baseapp.ui.common.routestations_all_stations",
                ArrayList(list)
            )
        }.run {
            // A service started this way must call startForeground shortly after it starts.
            ContextCompat.startForegroundService(
                requireContext(),
                this
            )
            // Any open station detail sheet is dismissed once the service has been requested.
            bottomSheet?.dismiss()
        }

        Snackbar.make(
            binding!!.root ,
            getString(R.string.route_station_list_fragment_remaining_land_created_for_station),
            0,
        ).setAction(
            getString(R.string.cancel),
            DispatchClickListener(
                this@RouteStationListFragment,
                25
            )
        ).show()
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding!!.progressBar.show()
            binding!!.imageViewBusFinderIcon.hide()
            binding!!.listRouteStations.hide()
        } else {
            binding!!.progressBar.hide()
            // the bus finder icon stays hidden for city 54
            if ((requireContext().applicationContext as Application).selectedCityId != 54) {
                binding!!.imageViewBusFinderIcon.show()
            }
            binding!!.listRouteStations.show()
        }
    }

    companion object {
        /** The selection and scroll position a newly loaded list starts from. */
        const val DEFAULT_INDEX = 0
    }

    /** Opens a route's detail screen. */
    val navigator: RouteDetailNavigator get() = RouteDetailNavigator(this)
}
