/*
 * Flow collector for the physical card detail screen that dispatches on kind. Kind 0 treats each
 * value as card info and renders the card and its subscription and visa detail button; any other
 * kind treats values as view states and updates the card's balance notifier flag. Values are cast
 * with as, so a collector must be attached only to a flow that emits the type its kind expects; a
 * mismatch throws ClassCastException. All view updates go through the activity's binding.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import android.view.View
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.FlowCollector

class PhysicalCardDetailCollector(
    val activity: PhysicalCardDetailActivity,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as CardInfoResult
                with(activity.binding) {
                    // A missing balance or credit limit is shown as an empty string, not as a
                    // formatted zero.
                    itemCard.bindCard(
                        balance = result.balance?.formatCurrency() ?: "",
                        creditLimit = result.creditLimit?.formatCurrency() ?: ""
                    )

                    // without an explicit flag, a positive boarding count marks the card as subscribed
                    val isSubscribed = result.isSubscribed == true ||
                        (result.isSubscribed == null && valueOrDefault(0, result.boardingCount) > 0)
                    // Visa counts only when the VISA feature is enabled and the card has a visa
                    // validity date.
                    val isVisa = (activity.applicationContext as BaseApplication).featureManager
                        .isEnabled(AppFeature.VISA) && result.visaValidityDate != null

                    // With neither subscription nor visa, the detail button is hidden and none of
                    // its labels are touched.
                    if (!isSubscribed && !isVisa) {
                        cardSubscriptionDetailButton.hide()
                    } else {
                        val v = cardSubscriptionDetailButton
                        val res = v.findViewById<MaterialTextView>(R.id.text_subs_boarding_value)
                        val res2 = v.findViewById<MaterialTextView>(R.id.text_subs_boarding)
                        val res3 = v.findViewById<MaterialTextView>(R.id.text_subs_start_date)
                        val res4 = v.findViewById<MaterialTextView>(R.id.text_subs_start_date_value)
                        val res5 = v.findViewById<MaterialTextView>(R.id.text_subs_validity_date_value)
                        val res6 = v.findViewById<MaterialTextView>(R.id.text_subs_validity_date)
                        val res7 = v.findViewById<MaterialTextView>(R.id.text_visa_validity_date_value)
                        val res8 = v.findViewById<MaterialTextView>(R.id.text_visa_validity_date)
                        val res9 = v.findViewById<MaterialButton>(R.id.button)
                        // All eight labels are made visible first, so the branches below only hide
                        // what doesn't apply; this also undoes hides left over from an earlier
                        // emission.
                        listOf(res, res2, res3, res4, res5, res6, res7, res8).forEach { it.visibility = View.VISIBLE }
                        when {
                            // With both subscription and visa, every label stays visible and the
                            // button points to other details.
                            isSubscribed && isVisa -> res9.setText(v.context.getString(R.string.card_info_detail_button_show_other_details))
                            isSubscribed -> {
                                res9.setText(v.context.getString(R.string.card_subscription_detail_button_text))
                                res8.hide()
                                res7.hide()
                            }
                            isVisa -> {
                                res9.setText(v.context.getString(R.string.card_visa_detail_button_text))
                                res.hide()
                                res2.hide()
                                res3.hide()
                                res4.hide()
                                res5.hide()
                                res6.hide()
                            }
                        }
                        // Each date is converted with toString and formatted as dd-MM-yyyy; the
                        // texts are set even on labels hidden above.
                        val subsValidity = DateFormatter.format(result.subscriptionValidityDate.toString(), "dd-MM-yyyy")
                        val subsStart = DateFormatter.format(result.subscriptionStartDate.toString(), "dd-MM-yyyy")
                        val visaDate = DateFormatter.format(result.visaValidityDate.toString(), "dd-MM-yyyy")
                        res5.setText(subsValidity)
                        res4.setText(subsStart)
                        res7.setText(visaDate)
                        // A null or zero boarding count hides the boarding row even for a
                        // subscribed card. Otherwise the row shows count / limit, e.g. "3 / 10"
                        // for count 3 and limit 10, with each value passed through valueOrDefault
                        // with default 0.
                        if (result.boardingCount == null || result.boardingCount == 0) {
                            res.hide()
                            res2.hide()
                        } else {
                            res.text = "${valueOrDefault(0, result.boardingCount)} / ${valueOrDefault(0, result.boardingLimit)}"
                        }
                        // The button is enabled and shown only on this path.
                        cardSubscriptionDetailButton.setEnable(true)
                        cardSubscriptionDetailButton.show()
                    }
                }
            }

            else -> {
                // Only a DataState whose value is a BalanceNotifierState changes the card; other
                // states are ignored.
                val state = value as ViewState<*>
                if (state is DataState<*>) {
                    // A null value passes this nullable cast and is then skipped by the is check
                    // below.
                    val notifierState = state.value as BalanceNotifierState?
                    if (notifierState is BalanceNotifierState) {
                        activity.binding.itemCard.setBalanceNotifierState(notifierState.enabled)
                    }
                }
            }
        }
    }
}
