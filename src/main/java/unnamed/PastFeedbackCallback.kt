package unnamed

import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackFormsActivity

/** The past feedback forms screen's "not found" dialog (kind 2): closing it closes the screen. */
class PastFeedbackCallback(private val activity: PastFeedbackFormsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) activity.finish()
    }
}
