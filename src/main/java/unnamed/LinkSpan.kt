package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

/** A link in a text: tapping it calls onLinkClick with text (the link's address). */
class LinkSpan(val text: String, val onLinkClick: (String) -> Unit)

/**
 * The text (HTML allowed) with its links made clickable through link; a text without links
 * becomes one link as a whole. Null when the text is empty.
 */
fun CharSequence.linkify(link: LinkSpan): CharSequence? {
    val spanned = if (this is Spanned) this else HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    if (spanned.isEmpty()) return null
    val result = SpannableString(spanned)
    fun clickable() = object : ClickableSpan() {
        override fun onClick(widget: View) = link.onLinkClick(link.text)
    }
    val urlSpans = result.getSpans(0, result.length, URLSpan::class.java)
    if (urlSpans.isEmpty()) {
        result.setSpan(clickable(), 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        for (span in urlSpans) {
            val start = result.getSpanStart(span)
            val end = result.getSpanEnd(span)
            result.removeSpan(span)
            result.setSpan(clickable(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return result
}
