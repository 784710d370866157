package unnamed

/**
 * What BusViewPagerAdapter tells its host: a bus card was picked, or the selected card asks to show
 * its bus (isSelected, latitude, longitude) on the map.
 */
interface BusSelectListener {
    fun onBusSelected(busItem: BusItem)
    fun onShowOnMap(isSelected: Boolean, latitude: Double, longitude: Double)
}
