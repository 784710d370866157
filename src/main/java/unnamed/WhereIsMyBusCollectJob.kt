/*
 * Collects the view model's selectedStationFlow into a BusMarkerUpdateCollector built with index
 * 1, suspending while collection continues.
 */
package unnamed

internal class WhereIsMyBusCollectJob(private val screen: WhereIsMyBusMapFragment) {
  suspend fun run() {
    screen.viewModel.selectedStationFlow.collect(
      BusMarkerUpdateCollector(
        screen,
        DEFAULT_INDEX
      )
    )
  }

  companion object {
    private const val DEFAULT_INDEX = 1
  }

}
