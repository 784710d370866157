/*
 * Feeds each edit of the top-up amount field into the same selection that a tapped amount goes
 * through.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity

/** A typed top-up amount is selected as a tapped one is (see [selectTopUpAmount]). */
class AmountTextWatcher(
    private val kind: Int,
    private val activity: CardLoadBalanceSelectActivity,
    private val limits: List<TopUpCommissionResult>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, and a null or non-numeric text selects 0. For example, "12.5"
        // inside a 10 to 20 band with commission 1 shows 1 and a total of 13.5, both through
        // MathUtils.formatPrice.
        selectTopUpAmount(activity, limits, s?.toString().orEmpty())
    }
}
