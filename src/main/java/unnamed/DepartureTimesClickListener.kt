package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import com.evsaro.baseapp.utils.report.ScreenCode

/** The departure-times screen's buttons: [mode] 0 is the report-issue button, any other the back button. */
class DepartureTimesClickListener(
    private val activity: DepartureTimesActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            ReportIssueDialog().show(activity.supportFragmentManager, ScreenCode.DEPARTURE_TIMES)
        } else {
            activity.finish()
        }
    }
}
