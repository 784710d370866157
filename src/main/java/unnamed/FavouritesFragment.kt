/*
 * Shows the user's favourite stations. It rebuilds the list whenever the view model publishes it,
 * and swaps to an error panel when no favourites exist. Each resume logs a screen_view event and
 * asks the view model to reload, so the list refreshes every time the page comes back. The view
 * binding lives only between onCreateView and onDestroyView, and the observers are tied to
 * viewLifecycleOwner to match.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.evsaro.baseapp.ui.common.favourites.FavouritesViewModel
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/**
 * FavouritesFragment page is used to show app favourite .
 */
class FavouritesFragment : BaseFragment(), FavouriteStationsCallback, FavouriteStationsListener {
    
    val viewModel: FavouritesViewModel by viewModels()
    
    /**
     * Keeps the last list the view model delivered, for use outside the observer.
     */
    var stationList: List<*>? = null
    
    var binding: FavouriteStationsBinding? = null
    
    /**
     * This is registered at construction because an activity result launcher must be registered
     * before the fragment is started. Its callback is empty, so any returned result is ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavouriteStationsBinding.inflate(layoutInflater)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views. Any binding!! use after this point and
        // before the next onCreateView throws.
        binding = null
    }
    
    /**
     * Override function for set page view to FIrebase analytics
     */
    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.favouriteStations
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        
        viewModel.loadFavouriteStations()
        
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The list is stored before the observer is built and run, so stationList already holds
        // the list when the rows are drawn.
        viewModel.favouriteStations.observe(viewLifecycleOwner) {
            stationList = it
            FavouriteStationsObserver(this, 0)(it)
        }
        
        viewModel.stationsStatus.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }
    
    fun renderState(state: RequestStatus) {
        when (state) {
            // The state is matched by equality against a new ErrorStatus, so the match depends on
            // how ErrorStatus compares. Every other state falls through and changes nothing.
            ErrorStatus(FavouriteMessages.NO_FAVOURITE_STATIONS) -> {
                
                binding!!.recyclerView.visibility = View.GONE
                binding!!.errorInfoContainer.apply {
                    visibility = View.VISIBLE
                    binding!!.errorText.setText(getString(R.string.favourite_stations_not_found))
                }
            }
            
            else -> {}
        }
    }
    
    /** [launcher] under the name the station rows read it by (ClickActionListener 11), as FavouriteRoutesFragment names its own. */
    val resultLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
        get() = launcher
}
