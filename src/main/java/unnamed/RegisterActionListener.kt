package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evsaro.baseapp.ui.common.register.RegisterActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R

/** The registration toolbar's menu: the report button opens the report-issue dialog. */
class RegisterActionListener(private val activity: RegisterActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.report_button) {
            ReportIssueDialog().show(activity.supportFragmentManager, ScreenCode.REGISTER)
        }
        return true
    }
}
