package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * A text watcher shared by screens; kind selects the screen. Kind 2: the forgot password form
 * (target is its binding), where typing clears the e-mail/phone field's error.
 */
class PasswordTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            2 -> (target as ForgotPasswordBinding).signInEmail.error = null
        }
    }
}
