/*
 * Runs as one long suspending collection of the view model's action stream, turning each
 * PhysicalCardAction into a screen start, or into a backend check followed by a screen start or an
 * error dialog. The fragment supplies the view model, the base activity and the current card, and
 * both checks wrap their call in the activity's progress overlay.
 */
package unnamed

import android.content.Intent
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.common.neartopup.NearTopupActivity
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity
import com.evsaro.coreapp.R

/**
 * Carries out the physical card buttons' actions: load balance and near top-up open their screens;
 * subscription and visa check the card first (Subscribe/CheckSubscribeByCardNo, Visa/CheckVisaByCardNo)
 * and go on to the subscription choice or the visa payment, or show the server's error.
 */
class PhysicalCardActionCollector(private val fragment: PhysicalCardButtonsFragment) {

    suspend fun collect() {
        val viewModel = fragment.viewModel
        // Actions are handled one at a time: a check's network call finishes before the next
        // action is taken, and collect returns only when the stream ends or the coroutine is
        // cancelled.
        viewModel.actions.collect { action ->
            val activity = fragment.requireBaseActivity()
            // With no card set, this action is skipped and collection goes on with the next one.
            val card = fragment.cardListModel ?: return@collect
            when (action) {
                LoadBalanceItem -> activity.startSafeActivity(
                    Intent(activity, CardLoadBalanceSelectActivity::class.java)
                        .putExtra("com.evsaro.baseapp.ui.cards.intent_user_card_list_model", card)
                )
                NearTopupItem -> activity.startSafeActivity(Intent(activity, NearTopupActivity::class.java))
                SubscriptionItem -> {
                    activity.showProgress()
                    val result = viewModel.api.checkCardSubscription(CheckCardSubsRequest(card.mifareId.orEmpty()))
                    // The overlay is hidden before the result is examined, so neither outcome
                    // leaves it showing.
                    activity.hideProgress()
                    if (result is ApiResult.Success) {
                        activity.startSafeActivity(
                            Intent(activity, SubsTypeSelectActivity::class.java)
                                .putExtra("com.evsaro.baseapp.ui.common.subscription_subs_result", result.data as CheckCardSubsResult)
                        )
                    } else {
                        // Any result that is not a success lands here, not only ApiResult.Error;
                        // for those the message is empty.
                        activity.showErrorMessage(activity.getString(R.string.error), (result as? ApiResult.Error)?.error?.message.orEmpty())
                    }
                }
                VisaItem -> {
                    activity.showProgress()
                    val result = viewModel.visaRepository.checkVisaAwait(CheckVisaRequest(card.mifareId.orEmpty()))
                    activity.hideProgress()
                    val visa = (result as? ApiResult.Success)?.data as? CheckVisaResult
                    // A successful answer for a card that is not a visa card shows nothing at all.
                    if (visa != null && visa.isVisa) {
                        fragment.onVisaDetailsSelected(visa.visaDetails)
                    } else if (result is ApiResult.Error) {
                        activity.showErrorMessage(activity.getString(R.string.error), result.error.message.orEmpty())
                    }
                }
            }
        }
    }
}
