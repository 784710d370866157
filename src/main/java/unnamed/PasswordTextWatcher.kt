package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity

/**
 * A text watcher shared by screens; kind selects the screen. Kind 1: the filterable route list
 * (target is the activity), where each change searches the routes. Kind 2: the forgot password form
 * (target is its binding), where typing clears the e-mail/phone field's error.
 */
class PasswordTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> (target as FilterableListActivity).viewModel.search(s?.toString().orEmpty())
            2 -> (target as ForgotPasswordBinding).signInEmail.error = null
        }
    }
}
