package unnamed

import android.view.View
import android.widget.FrameLayout
import com.evsaro.coreapp.R

/**
 * Puts the screen's loading overlay (layout_baseapp_progress, hidden at first) over the window
 * and keeps it as loadingView, which showLoading and hideLoading show and hide.
 */
fun BaseActivity.setupBaseViews() {
    val decorView = window.decorView as FrameLayout
    loadingView = layoutInflater.inflate(R.layout.layout_baseapp_progress, decorView, false).apply {
        visibility = View.GONE
        isClickable = true
        isFocusable = true
    }
    decorView.addView(loadingView)
}
