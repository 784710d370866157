/*
 * Suspends while collecting the activity's virtualCardController stateFlow into a
 * BaseActivityCollector.
 */
package unnamed

suspend fun collectVirtualCardState(activity: BaseActivity) {
    val controller = activity.virtualCardController
    controller.stateFlow.collect(BaseActivityCollector(activity, 2))
}
