/*
 * Runs ConnectionErrorCollectJob through repeatOnLifecycle at the activity's STARTED state,
 * passing null as its second argument.
 */
package unnamed

import com.evsaro.baseapp.ui.common.connection.ConnectionErrorActivity

private suspend fun launchConnectionErrorCollection(activity: ConnectionErrorActivity) {
    activity.repeatOnLifecycle(LifecycleState2.STARTED, ConnectionErrorCollectJob(activity, null))
}
