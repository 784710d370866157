package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.evsaro.baseapp.ui.common.register.RegisterActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R

/**
 * The registration toolbar's menu: the report button opens the report-issue dialog. Also the OTP
 * sheet's callback: once the SMS code approves the new user's phone, the sheet closes and the
 * screen shows that the registration is complete.
 */
class RegisterActionListener(private val activity: RegisterActivity) : Toolbar.OnMenuItemClickListener, ActionCallback {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.report_button) {
            ReportIssueDialog().show(activity.supportFragmentManager, ScreenCode.REGISTER)
        }
        return true
    }

    override fun onResult(result: Boolean) {
        if (!result) return
        (activity.supportFragmentManager.findFragmentByTag(OtpValidationBottomSheet.TAG) as DialogFragment?)?.dismiss()
        activity.handleRegisterResult(FormNotSent)
    }
}
