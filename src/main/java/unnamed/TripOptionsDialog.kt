package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

/** The trip planner's date ("dd/MM/yyyy") and time ("HH:mm") of travel; null until picked. */
class TripOptions(var date: String? = null, var time: String? = null)

/**
 * The trip planner's options dialog: the travel date and time held in the planner's
 * [TripPlannerViewModel.tripOptions]. The pickers write both into the options and into these
 * fields (CallbackAdapter 12, ClickActionListener 18).
 */
class TripOptionsDialog : DialogFragment() {

    val viewModel: TripPlannerViewModel by activityViewModels()

    lateinit var binding: DialogTripOptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTripOptionsBinding.inflate(inflater, container, false)
        binding.dateText.setText(viewModel.tripOptions.date)
        binding.timeInput.setText(viewModel.tripOptions.time)
        return binding.root
    }
}
