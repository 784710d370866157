package com.evsaro.baseapp.ui.common.pastreport

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** What PastReportsViewModel tells its screen: open a screen, close with a result, an error, loading. */
sealed class PastReportsEvent {
    class ShowActivity(val destination: Intent, val resultLauncher: ActivityResultLauncher<Intent>? = null) : PastReportsEvent()
    class SetResult(val code: Int, val message: String?) : PastReportsEvent()
    class Error(val message: String) : PastReportsEvent()
    object Loading : PastReportsEvent()
}
