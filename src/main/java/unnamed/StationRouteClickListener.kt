package unnamed

/** What the smart station detail list (SmartStationAdapter2) tells its screen: a route passing the station was tapped. */
interface StationRouteClickListener {
    fun onStationRouteClicked(item: StationRouteModel)
}
