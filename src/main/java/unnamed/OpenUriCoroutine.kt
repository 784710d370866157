/*
 * Forwards the URI and its input event to the controller's link handler.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun LinkEventController.openUri(uri: Uri, view: InputEvent) {
    this.linkHandler.handleLink(uri, view)
}
