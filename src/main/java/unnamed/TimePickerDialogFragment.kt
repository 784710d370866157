/*
 * Shows a 24-hour time picker that starts at the current time. The chosen time goes back to the
 * caller as an HH:mm string through the fragment result API, under result_time_picker_time.
 */
package unnamed

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import com.evsaro.coreapp.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import java.util.Calendar

class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val instance = Calendar.getInstance()
        val hour = instance.get(Calendar.HOUR_OF_DAY)
        val minute = instance.get(Calendar.MINUTE)
        return TimePickerDialog(
            requireActivity(), R.style.DialogTheme, this, hour, minute, true
        )
    }

    override fun onTimeSet(timedPicker: TimePicker?, hour: Int, minute: Int) {
        val bundle = Bundle()
        // Single digits are zero-padded, so hour 9 and minute 5 become "09:05". The hour runs from
        // 0 to 23 because the picker is created in 24-hour mode.
        val hourText = if (hour < 10) "0$hour" else "$hour"
        val minuteText = if (minute < 10) "0$minute" else "$minute"
        bundle.putString("bundle_time_picker_time", "$hourText:$minuteText")
        // Only onTimeSet sends a result, so cancelling the dialog delivers nothing to the
        // listener.
        setFragmentResult("result_time_picker_time", bundle)
    }
}
