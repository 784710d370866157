/*
 * Collects the activity's balance-select flow while the activity is at least STARTED, turning each
 * data state into amount buttons on the fragment and one specific error into a message.
 * repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and starts a fresh
 * collect when it returns, so this call suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity

suspend fun cardLoadBalanceSelectLoader2(activity: CardLoadBalanceSelectActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.cardLoadBalanceSelectFlow.collect {
            when (it) {
                is DataState -> {
                    // The custom amount button gets the formatted minimum and maximum bounds plus
                    // the enabled amounts; the quick buttons below are built from the same enabled
                    // list.
                    activity.balanceSelectFragment.insertCustomAmountButton(
                        it.value.minimumLoadAmount.formattedAmount(),
                        it.value.enabledLoadAmountList,
                        it.value.maximumLoadAmount.formattedAmount()
                    )
                    activity.balanceSelectFragment.insertQuickAmountButtons(
                        it.value.enabledLoadAmountList
                    )
                    activity.balanceSelectFragment.setLotAmount(
                        it.value.disabledLoadAmountList
                    )
                    // Enabled only after all amount buttons and lot amounts are in place.
                    activity.balanceSelectFragment.enableButton()
                }
                is ErrorState -> {
                    // Any other error code is ignored here.
                    if (it.errorCode == ErrorData.NOT_SELECTED_ANY_SUBS_CARD_SELECT) {
                        activity.showErrorMessage()
                    }
                }
            }
        }
    }
}
