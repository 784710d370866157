/*
 * Suspends forever, collecting the fragment view model's balance state into a PersonInfoCollector
 * built with case 1.
 */
package unnamed

suspend fun CardApplicationCollectLambda(fragment: CardApplicationPersonInfoFragment) {
    fragment.viewModel.balanceState.collect(PersonInfoCollector(fragment, 1))
}
