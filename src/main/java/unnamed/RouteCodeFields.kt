package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult

// A route's fields as the route lists read them (RouteCodeResult keeps them private behind its
// getters).

val RouteCodeResult.code: String get() = getCode()
val RouteCodeResult.description: String? get() = getDescription()
val RouteCodeResult.routeNo: Int? get() = getRouteNo()
val RouteCodeResult.routeCodeDescription: String? get() = getRouteCodeDescription()
val RouteCodeResult.transportType: String? get() = getTransportType()
val RouteCodeResult.mobileColumnLeft: String? get() = getMobileColumnLeft()
val RouteCodeResult.mobileColumnRight: String? get() = getMobileColumnRight()
