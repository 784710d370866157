package unnamed

import android.location.Location

import androidx.lifecycle.viewModelScope

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

suspend fun routeLoadCoroutine(
    userLatLng: Location, routeCodeResult: RouteCodeResult, viewModel: WhereIsMyBusViewModel
) {
    WhereIsMyBusViewModel.loadNearbyStations(userLatLng, routeCodeResult, viewModel)
    // Awaits an empty set of deferreds
    awaitAll<Any?>()
    WhereIsMyBusViewModel.loadFavouriteRoutes(viewModel, routeCodeResult)
    // Route details load on the io dispatcher; this function returns without waiting, and the job
    // is kept in routeDetailsJob.
    viewModel.routeDetailsJob = viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
        WhereIsMyBusViewModel.loadRouteDetails(viewModel, routeCodeResult)
    }
}
