/*
 * Collects the view model's events into a ScreenStateCollector in mode 1.
 */
package unnamed

suspend fun VirtualTranCardFragment.collectTranCardEvents() {
    viewModel.events.collect(ScreenStateCollector(this, 1))
}
