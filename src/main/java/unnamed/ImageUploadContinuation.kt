/*
 * Suspends while the controller's view models upload the image at the given URI.
 */
package unnamed

import android.net.Uri

suspend fun ImageUploadContinuation(controller: LinkEventController, uri: Uri) {
    controller.viewModels.upload(uri)
}
