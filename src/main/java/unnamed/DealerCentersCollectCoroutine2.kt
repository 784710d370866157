/*
 * Collects the view model's navigation flow with a DealerCentersCollector6 bound to this fragment.
 */
package unnamed

suspend fun DealerCentersFragment.collectDealerCenterNavigation() {

    viewModel.navigation.collect (DealerCentersCollector6(this, 2))
}
