/*
 * Fetches the price list for a route code with the direction flag raised for the duration of the
 * call, then emits PRICE_NOT_FOUND on error or the prices to routes on success.
 */
package unnamed

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel

suspend fun loadStation(viewModel: WhereIsMyBusViewModel, routeCode: String) {
    viewModel.directionEvents.runSuspendingWithFlag(true)
    val response = viewModel.repository.fetchRoutePrice(RoutePriceRequest(routeCode = routeCode))

    viewModel.directionEvents.runSuspendingWithFlag(false)
    when (response) {
        is ErrorResult -> viewModel.directionEvents.runSuspendingWithValue(RouteEventKind.PRICE_NOT_FOUND)
        is Success -> viewModel.routes.emit(response.data)
    }
}
