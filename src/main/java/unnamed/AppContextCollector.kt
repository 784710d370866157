/*
 * Collects the application's state into an AppStateCollector for this activity, with index 0.
 */
package unnamed

suspend fun appContextCollector(
    baseActivity: BaseActivity
) = (baseActivity.applicationContext as BaseApplication).state.collect(AppStateCollector(baseActivity, 0))
