package unnamed

/**
 * The rows of a selectable route/station list: routes ([com.evsaro.baseapp.data.models.routes.RouteCodeResult]),
 * stations ([com.evsaro.baseapp.data.models.activestations.ActiveStationModel]) and [SectionHeader]s,
 * in display order. The list adapter swaps [items] on later emissions.
 */
class SelectableResult(var items: List<Any>)
