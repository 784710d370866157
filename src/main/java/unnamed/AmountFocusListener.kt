package unnamed

import android.view.View
import android.widget.EditText
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity

/** When the amount input loses focus, the caret goes to the end of its text. */
class AmountFocusListener(
    private val activity: CardLoadBalanceSelectActivity,
    private val editText: EditText,
    private val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            editText.setSelection(editText.length())
        }
    }
}
