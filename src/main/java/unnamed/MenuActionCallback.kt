package unnamed

import android.content.Intent
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity

/**
 * Positive action of a card-options dialog. Kind 3 (the payment warning information, payload
 * PaymentWarningInfo) goes on to the subscription type choice with the card's subscription check,
 * as the card options screen's own warning dialog does (ActionLambda's fallback action).
 */
class MenuActionCallback(
    private val kind: Int,
    private val activity: BaseActivity,
    private val payload: Any
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SubsTypeSelectActivity::class.java)
        intent.putExtra("com.evsaro.baseapp.ui.common.subscription_subs_result", (payload as PaymentWarningInfo).info)
        ActivityNavigator.start(activity, intent)
    }
}
