/*
 * Only a finger lift is examined: the touch is mapped to a character offset, and a link span at
 * that offset is handed to the activity's launchWebView; every other touch goes to
 * LinkMovementMethod's own handling.
 */
package unnamed

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/** Opens a tapped link of the text in the app's web view dialog instead of a browser. */
class UserDefinitionLinkMovementMethod(private val activity: BaseActivity) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Converts view coordinates to layout coordinates, e.g. a tap at x=50 with 16 px left
            // padding and scrollX 0 gives layout x 34.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // The zero-length range finds spans covering the offset; when several overlap, only
            // the first is used.
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null) {
                activity.launchWebView(link.url, null)
                // Consuming the lift keeps the base method from also opening the link.
                return true
            }
        }
        // Down and move events, and lifts off any link, fall through here.
        return super.onTouchEvent(widget, buffer, event)
    }
}
