/*
 * Collects photo-capture state through CaptureUserPhotoCollector while the activity is at least
 * STARTED, restarting collection each time it returns there.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity

class CaptureUserPhotoLaunchCoroutine(private val activity: CaptureUserPhotoActivity) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { CaptureUserPhotoCollector(activity).collect() }
    }
}
