package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity

/** The user definition screen's buttons: mode 0 the header's back button, mode 1 "later". */
class UserDefinitionClickListener(private val activity: UserDefinitionActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            UserDefinitionActivity.DEFAULT_MODE -> activity.onBackPressedDispatcher.onBackPressed()
            // "Later" leaves without defining the user.
            else -> activity.finish()
        }
    }
}
