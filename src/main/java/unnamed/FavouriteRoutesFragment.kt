/*
 * Shows the user's favourite routes. It reloads them through the view model on each resume and
 * again when a launched activity returns RESULT_OK. The view binding exists only between
 * onCreateView and onDestroyView. Each resume also logs a screen_view analytics event. The route
 * list and the routes status LiveData are both observed with the view lifecycle, and
 * FavouriteRoutesListObserver handles them as variants 0 and 1.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.evsaro.baseapp.ui.common.favourites.FavouritesViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class FavouriteRoutesFragment : BaseFragment(), OnFavouritesChangedListener, FavouritesCallback {

    val viewModel: FavouritesViewModel by viewModels()
    var binding: FragmentFavouriteRoutesBinding? = null
    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * being constructed, which the activity-result API requires; a cancelled result leaves the
     * list as it is.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.loadFavouriteRoutes()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentFavouriteRoutesBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment keeps no reference to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.favouriteRoutes
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        // The list is reloaded on every resume, including the first, so coming back from another
        // screen refreshes it.
        viewModel.loadFavouriteRoutes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.favouriteRoutes.observe(viewLifecycleOwner, Observer(FavouriteRoutesListObserver(this, 0)))

        viewModel.routesStatus
            .observe(viewLifecycleOwner, Observer(FavouriteRoutesListObserver(this, 1)))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
