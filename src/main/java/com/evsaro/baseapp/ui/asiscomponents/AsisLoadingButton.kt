/*
 * A compound button that inflates a layout holding a material button, a progress bar and a card,
 * then reads four styled attributes once at construction: loading, enabled, background colour and
 * text. It applies them through its own setters. The label text is stored so that setLoading can
 * blank the button while the spinner shows and restore it afterwards. Loading also clears
 * clickability, and dispatchTouchEvent fires a click on finger-up only while the view is enabled
 * and clickable, so taps made during loading raise no click.
 */
package com.evsaro.baseapp.ui.asiscomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class AsisLoadingButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    private val button: MaterialButton
    private val progressBar: ProgressBar
    private val card: MaterialCardView
    /**
     * Kept apart from the button's label because setLoading(true) clears that label. Only the
     * constructor assigns it.
     */
    private var buttonText: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.loading_button, this, true)
        button = view.findViewById<MaterialButton>(R.id.loading_material_button)!!
        progressBar = view.findViewById<ProgressBar>(R.id.material_button_progress)!!
        card = view.findViewById<MaterialCardView>(R.id.container)!!

        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingButton, 0, 0)
        val isLoading = attributes.getBoolean(R.styleable.LoadingButton_isLoading, false)
        val isEnabled = attributes.getBoolean(R.styleable.LoadingButton_isEnabled, true)
        val buttonBackgroundColor = attributes.getColor(R.styleable.LoadingButton_buttonBackgroundColor, ContextCompat.getColor(context, R.color.primary_text))
        this.buttonText = attributes.getString(R.styleable.LoadingButton_buttonText) ?: ""
        // The TypedArray must not be read after recycle, so every attribute is copied into a local
        // first.
        attributes.recycle()

        setBgColor(buttonBackgroundColor)
        setText(this.buttonText)
        setEnabled(isEnabled)
        // setLoading runs last so that a loading start blanks the text set just above.
        setLoading(isLoading)
    }

    private fun setBgColor(color: Int) {
        card.setCardBackgroundColor(color)
    }

    private fun setText(s: String?) {
        button.text = s ?: ""
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when(ev.action) {
                MotionEvent.ACTION_UP -> {
                    // The click is raised here on finger-up for the whole view. The event is still
                    // passed on by the super call below.
                    if(isEnabled && isClickable) super.performClick()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    fun setLoading(isLoading: Boolean) {
        // The ACTION_UP check reads isClickable, so no click is raised until setLoading(false).
        isClickable = !isLoading
        if(isLoading) {
            setText("")
            progressBar.visibility = View.VISIBLE
        } else {
            setText(buttonText)
            progressBar.visibility = View.GONE
        }
    }
}
