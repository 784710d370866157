/*
 * Suspends while collecting cardFlow with MainActivityCollector kind 6.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainActivity

public suspend fun collectMainActivityCards(activity: MainActivity) {
    activity.viewModel.cardFlow.collect(MainActivityCollector(activity, 6))
}
