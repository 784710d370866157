/*
 * Uploads a photo file as a multipart part named image, using the file's name and the given media
 * type, with loading signalled before and after. An ErrorResult reports Failure, and so does a
 * Success whose result is not successful.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoViewModel

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun uploadUserPhoto(
    viewModel: CaptureUserPhotoViewModel,
    file: File, type: MediaType
) {
    viewModel.events.emitLoading(true)

    val body = file.asRequestBody(type)
    val part = MultipartBody.Part.createFormData(
        "image", file.name, body
    )
    val response = viewModel.router.uploadPhoto(part)
    if (response is ErrorResult) {
        viewModel.events.emitEvent(PhotoUploadResults.Failure)
    } else if (response is Success) {
        // A null result counts as a failure, so only an explicit true reports Success.
        if (response.data.result?.isSuccess == true) {
            viewModel.events.emitEvent(PhotoUploadResults.Success)
        } else {
            viewModel.events.emitEvent(PhotoUploadResults.Failure)
        }
    }

    viewModel.events.emitLoading(false)
}
