package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import java.io.File

/**
 * The card application's picked photo: kept as the file to send (a copy in the cache) and shown
 * in the preview. Nothing happens when the picker is closed without a choice.
 */
class PhotoResultCallback(private val fragment: CardApplicationPersonInfoFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val context = fragment.requireContext()
        fragment.photoUri = uri
        fragment.photoFile = File(context.cacheDir, "card_application_photo.jpg").also { file ->
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        fragment.binding?.photoPreview?.setImageURI(uri)
        fragment.binding?.takenPhotoContainer?.show()
    }
}
