package com.evsaro.baseapp.ui.common.password

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * What ChangePasswordViewModel tells its screen: an error to show, a screen to open, close with a
 * result (or cancelled), loading.
 */
sealed class ChangePasswordEvent {
    class Error(val message: String) : ChangePasswordEvent()
    class ShowActivity(val destination: Intent, val resultLauncher: ActivityResultLauncher<Intent>? = null) : ChangePasswordEvent()
    class SetResult(val code: Int, val message: String?) : ChangePasswordEvent()
    object Loading : ChangePasswordEvent()
    object SetResultCanceled : ChangePasswordEvent()
}
