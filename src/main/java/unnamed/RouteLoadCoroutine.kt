package unnamed

import android.location.Location

import androidx.lifecycle.viewModelScope

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

suspend fun routeLoadCoroutine(
    userLatLng: Location?, routeCodeResult: RouteCodeResult, viewModel: WhereIsMyBusViewModel
) {
    viewModel.loadNearbyStations(userLatLng, routeCodeResult)
    // Awaits an empty set of deferreds
    awaitAll<Any?>()
    viewModel.loadFavouriteRoutes(routeCodeResult)
    // Route details load on the io dispatcher; this function returns without waiting, and the job
    // is kept in currentJob.
    viewModel.currentJob = viewModel.viewModelScope.launch(viewModel.dispatchers.ioCoroutineContext) {
        viewModel.loadRouteStations(routeCodeResult)
    }
}
