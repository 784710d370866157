package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * The card application's photo from the camera: the camera writes it into the file and URI the
 * take-photo click set on the fragment (photoFile, photoUri); once taken it is shown in the
 * preview. Nothing happens when the camera is closed without a photo.
 */
class PhotoResultCallback(private val fragment: CardApplicationPersonInfoFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (!result) return
        val uri = fragment.photoUri ?: return
        fragment.binding?.photoPreview?.setImageURI(uri)
        fragment.binding?.takenPhotoContainer?.show()
    }
}
