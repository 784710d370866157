package unnamed

import android.text.InputFilter
import com.google.android.material.textfield.TextInputLayout

/** Letters, digits, spaces and the punctuation of names, e-mail addresses and phone numbers. */
private val plainTextPattern = Regex("[\\p{L}\\p{N}\\s@._+\\-'()]")

/**
 * Keeps the field to plain text: typed or pasted characters outside [plainTextPattern] (emoji,
 * symbols) are dropped; the field's other filters stay.
 */
fun TextInputLayout.formatPlainTextPattern() {
    val field = editText ?: return
    val plainText = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (plainTextPattern.matches(c.toString())) kept.append(c)
        }
        if (kept.length == end - start) null else kept
    }
    field.filters = field.filters + plainText
}
