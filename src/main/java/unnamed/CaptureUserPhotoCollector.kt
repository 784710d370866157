/*
 * Feeds every event from the photo activity's view model into a StateCollector.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity

class CaptureUserPhotoCollector(private val activity: CaptureUserPhotoActivity) {

    suspend fun collect() {
        activity.viewModel.events.collect(StateCollector(activity, 28))
    }
}
