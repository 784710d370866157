package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.register.RegisterActivity

/**
 * The registration screen's buttons: kind 0 is the toolbar's back arrow, kind 1 the "log in"
 * button, which closes registration so the login screen that opened it shows again.
 */
class RegisterClickListener(private val activity: RegisterActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.finish()
        }
    }
}
