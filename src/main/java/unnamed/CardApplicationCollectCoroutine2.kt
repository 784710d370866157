/*
 * Feeds each loading-state value from the fragment's view model into a PersonInfoCollector made
 * with flag 0.
 */
package unnamed

suspend fun collectCardApplicationState(_this: CardApplicationPersonInfoFragment) {
    _this.viewModel.loadingState.collect(PersonInfoCollector(_this, 0))
}
