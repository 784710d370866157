package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Clears the error of the guest payment form's field that is being typed into: [field] 0 the
 * name, 1 the surname, 2 the e-mail.
 */
class NameSurnameTextWatcher(private val binding: GuestPaymentBinding, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (field) {
            0 -> binding.nameInput.error = null
            1 -> binding.surnameInput.error = null
            else -> binding.emailOrPhoneInput.error = null
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
