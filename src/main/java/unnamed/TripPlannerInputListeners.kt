package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity

/** The from/to field that gains focus becomes the endpoint the next chosen place fills. */
class TripPlannerFocusListener(
    private val activity: TripPlannerActivity,
    private val target: LocationTarget
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.viewModel.setSelectedTarget(target)
        }
    }
}

/** Text typed into the from/to field is searched as the user types. */
class TripPlannerTextWatcher(private val activity: TripPlannerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.search(s?.toString().orEmpty())
    }
}
