package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

/** The approval page's reference number: a tap copies it to the clipboard. */
class CardApplicationLinkSpan(
    private val reference: String,
    private val fragment: CardApplicationApproveFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", reference))
    }
}
