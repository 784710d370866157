/*
 * Runs VirtualCardStateCollector for the activity each time repeatOnLifecycle reaches
 * RStateWrapper.STARTED.
 */
package unnamed

private suspend fun LifecycleStartCollector2(activity: BaseActivity) {
	activity.repeatOnLifecycle(RStateWrapper.STARTED) {
		VirtualCardStateCollector(activity)()
	}
}
