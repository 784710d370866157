/*
 * Fills card details on screen from one CardInfoResult, in a mode chosen by which constructor was
 * used. The balance-transaction constructor keeps the activity as host and its binding as target,
 * and update fills the detailed physical card view with image, balance, card id, type and waiting
 * amount, then shows it. The card-query constructor keeps the binding as host and the activity as
 * target, and update builds an ordered label-to-value map for a RecyclerView list, then shows the
 * list container. Because the class is a () -> Unit, invoke runs update, so an instance can be
 * passed on as a plain callback.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.ui.asiscomponents.PhysicalCardDefault
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView

class CardInfoUpdater : () -> Unit {

    // 0: fills the balance transaction card, 1: fills the card query result list
    val instance: Int
    /**
     * Holds the BalanceTransactionActivity in mode 0 or the CardQueryBinding in mode 1, and update
     * casts it back by mode.
     */
    val host: Any
    val cardInfo: CardInfoResult
    /**
     * Holds the ActivityBalanceTransactionBinding in mode 0 or the CardQueryActivity in mode 1.
     */
    val target: Any

    constructor(binding: CardQueryBinding, activity: CardQueryActivity, result: CardInfoResult) {
        instance = 1
        host = binding
        target = activity
        cardInfo = result
    }

    constructor(activity: BalanceTransactionActivity, result: CardInfoResult, binding: ActivityBalanceTransactionBinding) {
        instance = 0
        host = activity
        cardInfo = result
        target = binding
    }

    fun update() {
        when (instance) {
            0 -> {
                val activity = host as BalanceTransactionActivity
                // The image resolver and the app menu both come from the application object, so
                // applicationContext must be a BaseApplication or this cast throws.
                val cardImageResolver = (activity.applicationContext as Application).cardImageProvider()
                (activity.applicationContext as Application).appMenu
                val activityBinding = activity.binding
                val cardImageResId = cardImageResolver.getCardImageResId(CommonExtensions.orDefault(0, cardInfo.cardTypeId))
                val balance = cardInfo.balance
                // A null balance or waiting amount is shown as empty text rather than as a
                // formatted zero, unlike the query list below.
                val cardBalance = if (balance == null) String() else AppUtils.formatCurrency(balance)
                val cardType = cardInfo.cardType ?: ""
                val cardId = activity.viewModel.mifareId
                val waitingAmount = cardInfo.waitingAmount
                val cardWaitingAmount = if (waitingAmount == null) String() else AppUtils.formatCurrency(waitingAmount)
                val cardView = activityBinding.physicalCardDetailed
                // Each lookup is forced with !!, so a detailed card layout that lacks any of these
                // ids throws NullPointerException here.
                val cardIcon = cardView.findViewById<AppCompatImageView>(R.id.card_icon)!!
                val balanceView: TextView = cardView.findViewById<MaterialTextView>(R.id.card_balance)!!
                val cardIdView: TextView = cardView.findViewById<MaterialTextView>(R.id.card_id)!!
                val cardTypeView: TextView = cardView.findViewById<MaterialTextView>(R.id.card_type)!!
                val waitingAmountView: TextView = cardView.findViewById<MaterialTextView>(R.id.waiting_amount)!!
                Glide.with(cardView.context).load(cardImageResId).into(cardIcon)
                balanceView.text = cardBalance
                cardIdView.text = cardId
                cardTypeView.text = cardType
                waitingAmountView.text = cardWaitingAmount
                val physicalCard: PhysicalCardDefault = (target as ActivityBalanceTransactionBinding).physicalCardDetailed
                ViewUtils.show(physicalCard)
            }
            else -> {
                val binding = host as CardQueryBinding
                val recyclerView = binding.cardInfoRecyclerView
                val activity = target as CardQueryActivity
                recyclerView.layoutManager = LinearLayoutManager(activity)
                // The add-to-my-cards action on the card-number row is enabled only when
                // userPreferences is non-null.
                val hasCardCount = (activity.applicationContext as Application).userPreferences != null
                // mapOf keeps insertion order, so the rows appear in this order, and if two labels
                // resolve to the same text the later entry replaces the earlier one. The balance
                // row shows balance minus waiting amount, with nulls taken as zero: a balance of
                // 50.0 and a waiting amount of 20.0 give a formatted 30.0. Each date row removes
                // any "00:00:00" text from the formatted date, and its value is null when
                // formatDate returns null.
                val dataMap = mapOf(
                    activity.getString(R.string.card_number) to CardInfoValue(
                        activity.binding.searchView.query.toString(),
                        activity.getString(R.string.add_to_my_cards),
                        actionEnabled = hasCardCount
                    ),
                    activity.getString(R.string.card_type) to CardInfoValue(cardInfo.cardType ?: ""),
                    activity.getString(R.string.card_balance) to CardInfoValue(
                        AppUtils.formatCurrency((cardInfo.balance ?: 0.0) - (cardInfo.waitingAmount ?: 0.0))
                    ),
                    activity.getString(R.string.remaining_amount) to CardInfoValue(
                        AppUtils.formatCurrency(cardInfo.waitingAmount ?: 0.0),
                        highlighted = true
                    ),
                    activity.getString(R.string.validity_end_date) to CardInfoValue(
                        CardQueryActivity.formatDate(cardInfo.subscriptionValidityDate ?: "")?.toString()?.replace("00:00:00", "")
                    ),
                    activity.getString(R.string.visa_validity_date) to CardInfoValue(
                        CardQueryActivity.formatDate(cardInfo.visaDate ?: "")?.toString()?.replace("00:00:00", "")
                    ),
                    activity.getString(R.string.product_date) to CardInfoValue(
                        CardQueryActivity.formatDate(cardInfo.subscriptionStartDate ?: "")?.toString()?.replace("00:00:00", "")
                    ),
                    activity.getString(R.string.last_transaction_date) to CardInfoValue(
                        CardQueryActivity.formatDate(cardInfo.lastTransactionDate ?: "")?.toString()?.replace("00:00:00", "")
                    ),
                    activity.getString(R.string.total_pass_count) to CardInfoValue(cardInfo.subscriptionTotalBoarding.toString()),
                    activity.getString(R.string.remaining_pass_count) to CardInfoValue(cardInfo.subscriptionBoardingCount.toString()),
                    activity.getString(R.string.card_status) to CardInfoValue(cardInfo.cardStatus ?: "")
                )
                val actionHandler = CardActionHandler(activity)
                recyclerView.adapter = CardInfoAdapter(dataMap, actionHandler)
                ViewUtils.show(binding.cardInfoListContainer)
            }
        }
    }

    override fun invoke() {
        update()
    }
}
