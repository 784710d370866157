package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.register.RegisterActivity
import com.evsaro.coreapp.R

/** When the phone field loses focus, a number that is typed but not valid is marked at once. */
class PhoneFocusListener(private val activity: RegisterActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val text = activity.binding.phoneNumberInputEditText.text?.toString().orEmpty()
        if (!hasFocus && text.isNotEmpty() && normalizePhone(text) == null) {
            activity.binding.phoneNumberInput.error = activity.getString(R.string.invalid_phone_number)
        }
    }
}
