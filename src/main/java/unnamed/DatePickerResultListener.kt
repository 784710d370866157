package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Puts the date the DatePickerFragment sends ("bundle_date_picker_date", dd/MM/yyyy) into the
 * personal-info page's birth date field.
 */
class DatePickerResultListener(private val fragment: CardApplicationPersonInfoFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.binding?.birthDateInput?.editText?.setText(result.getString("bundle_date_picker_date"))
    }
}
