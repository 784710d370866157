package unnamed

import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity

/** The photo screen's upload success dialog (kind 1): closing it closes the screen, the photo is sent. */
class PhotoCallback(private val activity: CaptureUserPhotoActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}
