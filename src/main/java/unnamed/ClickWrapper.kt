package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType

/**
 * The capture photo screen's buttons: kind 0 the header's back button, kind 1 "upload" (picks a
 * picture), kind 2 "continue" (sends the picked photo, or asks for one first).
 */
class ClickWrapper(private val activity: CaptureUserPhotoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.photoPickerLauncher.launch("image/*")
            else -> {
                val file = activity.photoFile
                if (file == null) {
                    activity.showErrorMessage(activity.getString(R.string.error), activity.getString(R.string.please_upload_photo))
                } else {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(viewModel.store.ioCoroutineContext) {
                        uploadUserPhoto(viewModel, file, "image/jpeg".toMediaType())
                    }
                }
            }
        }
    }
}
