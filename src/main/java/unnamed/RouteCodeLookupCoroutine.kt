/*
 * Raises the direction loading flag, stores the route code in visibilityState, runs
 * routeLoadCoroutine on the main dispatcher, then clears the flag.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel
import kotlinx.coroutines.withContext

suspend fun WhereIsMyBusViewModel.routeCodeLookupCoroutine(routeCode: RouteCodeResult, location: Location?) {
    runSuspendingWithFlag(directionEvents, true)

    visibilityState.setValue(routeCode)

    // withContext suspends until routeLoadCoroutine returns, so the flag is cleared only after the
    // load.
    withContext(dispatchers.main()) {
        routeLoadCoroutine(location, routeCode, this@routeCodeLookupCoroutine)
    }

    runSuspendingWithFlag(directionEvents, false)
}
