package unnamed

import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity

class CaptureUserPhotoLaunchCoroutine(private val activity: CaptureUserPhotoActivity) {
    suspend fun start() {
        // Collection with CaptureUserPhotoCollector is tied to the activity's STARTED state.
        activity.repeatOnLifecycle(LifecycleState2.STARTED, CaptureUserPhotoCollector(activity))
    }
}
