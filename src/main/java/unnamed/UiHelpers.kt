package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Window helpers of the full-screen dialogs. */
object UiHelpers {
    /** Gives [window] the background of [style]; 0, the one the dialogs use, is transparent. */
    fun applyBackground(style: Int, window: Window) {
        if (style == 0) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
