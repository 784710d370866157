/*
 * Renders the text given in the layout as HTML once, at construction; text set later through
 * setText is shown as given, without parsing.
 */
package com.evsaro.baseapp.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        val text = SpannableString(this.text.toString())
        // The overload that takes flags exists from API 24, and older versions use the
        // one-argument call.
        val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text.toString())
        }
        setText(htmlText)
    }
}
