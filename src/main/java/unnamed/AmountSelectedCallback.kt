package unnamed

import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity

/**
 * A tapped amount of the top-up grid goes to the screen's amount listener
 * (CallbackDispatcher.onMoneyChanged): it becomes the selected amount, with the commission of the
 * limit band that holds it, and the screen shows that commission and the total.
 */
class AmountSelectedCallback(
    private val kind: Int,
    private val activity: CardLoadBalanceSelectActivity,
    private val limits: List<TopUpCommissionResult>
) : (String) -> Unit {
    override fun invoke(amount: String) {
        CallbackDispatcher(kind, activity, limits).onMoneyChanged(amount)
    }
}

/**
 * Stores the amount and the commission of the first band whose limits (both inclusive) hold it,
 * and shows that commission and the total as a tapped amount does (CallbackDispatcher.onMoneyChanged).
 * Text that is no number selects 0; an amount outside every band has no commission and shows none.
 */
fun selectTopUpAmount(activity: CardLoadBalanceSelectActivity, limits: List<TopUpCommissionResult>, text: String) {
    val amount = text.toDoubleOrNull() ?: 0.0
    val band = limits.firstOrNull { amount >= it.minAmount && amount <= it.maxAmount }
    activity.viewModel.amount = amount
    activity.viewModel.commission = band?.commission ?: 0.0
    activity.binding.commissionAmountCard.text = band?.let { MathUtils.formatPrice(it.commission) }.orEmpty()
    activity.binding.checkoutTotalPrice.text = band?.let { MathUtils.formatPrice(amount + it.commission) }.orEmpty()
}
