package unnamed

import androidx.annotation.ColorRes
import com.evsaro.coreapp.R

/** A reported issue's state as the past report screens colour it. */
enum class ReportStatus(@ColorRes val colorRes: Int) {
    COMPLETE(R.color.nt_success_color),
    IN_PROGRESS(R.color.nt_warning_color),
    TRANSFERRED(R.color.primary)
}
