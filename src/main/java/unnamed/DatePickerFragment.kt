/*
 * Shows a date picker dialog limited by optional minimum and maximum timestamps and passes the
 * chosen date to the parent fragment manager as a formatted string. showDialogWithRange stores the
 * bounds, onCreateDialog applies them to the picker, and the saved-state bundle keeps them across
 * recreation.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evsaro.coreapp.R
import java.util.Calendar
import java.util.Date

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    var minDate: Long? = null
    var maxDate: Long? = null

    companion object {
        @JvmStatic
        fun showDatePicker(fragment: DatePickerFragment, fm: FragmentManager) {
            // The current time is passed as maxDate with no minDate, so only today and earlier
            // days can be selected.
            fragment.showDialogWithRange(
                fm,
                "AsisDatePicker",
                Date().time,//Şimdi ile önceki günler
                null
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing key leaves the bound as it was, so a null bound stays unset.
        savedInstanceState?.let { state ->
            if (state.containsKey("state_min_date")) minDate = state.getLong("state_min_date")
            if (state.containsKey("state_max_date")) maxDate = state.getLong("state_max_date")
        }
        val mCal = Calendar.getInstance()
        val year = mCal[Calendar.YEAR]
        val month = mCal[Calendar.MONTH]
        val day = mCal[Calendar.DAY_OF_MONTH]

        return DatePickerDialog(requireActivity(), R.style.DialogTheme, this, year, month, day).also { picker ->
            minDate?.let { picker.datePicker.minDate = it }
            maxDate?.let { picker.datePicker.maxDate = it }
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val dateTimeBundle = Bundle()
        // Day and month are zero-padded to two digits, and the month arrives zero-based, so day 5
        // with month 2 gives "05/03/" followed by the year.
        dateTimeBundle.putString(
            "bundle_date_picker_date",
            (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()) + "/" +
                    (if (month < 9) "0" + (month + 1) else (month + 1).toString()) + "/" + year
        )
        parentFragmentManager.setFragmentResult("result_date_picker_date", dateTimeBundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        minDate?.let { outState.putLong("state_min_date", it) }
        maxDate?.let { outState.putLong("state_max_date", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // The dialog window is stretched to the full screen size in pixels.
        dialog?.window?.setLayout(width, height)
    }

    fun showDialogWithRange(
        fm: FragmentManager,
        tag: String,
        maxDate: Long?,
        minDate: Long?
    ) {
        // Bounds are stored before show because onCreateDialog reads them when the dialog is
        // built.
        this.maxDate = maxDate
        this.minDate = minDate
        super.show(fm, tag)
    }
}
