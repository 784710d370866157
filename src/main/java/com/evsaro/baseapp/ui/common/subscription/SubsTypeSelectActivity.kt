/*
 * Shows the subscription types carried in a CheckCardSubsResult intent extra, lets the user pick
 * one, and hands that pick and the result to PaymentDirectActivity. The extra must be present,
 * because requireNotNull throws otherwise. The chosen SubscribeDetail lives in one Ref.ObjectRef
 * that three places share: the single-type branch, the adapter's row callback and the payment
 * button. The button acts only once that holder is non-null.
 */
package com.evsaro.baseapp.ui.common.subscription

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail
import com.evsaro.coreapp.R
import unnamed.ActivitySubsTypeSelectBinding
import unnamed.BaseActivity
import unnamed.CallbackDispatcher
import kotlin.jvm.internal.Ref
import unnamed.SubscribeFormatter
import unnamed.SubscriptionTypeAdapter
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import unnamed.getParcelableCompat
import unnamed.setupToolbar

class SubsTypeSelectActivity : BaseActivity() {
    companion object {
        const val NO_INDEX = 0
    }

    lateinit var binding: ActivitySubsTypeSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityBinding = ActivitySubsTypeSelectBinding.inflate(layoutInflater)
        binding = activityBinding

        setContentView(binding.root)

        // subscription type select activity requires CheckCardSubsResult data passed to it
        val checkCardSubsResult = requireNotNull(
            intent.getParcelableCompat(
                "com.evsaro.baseapp.ui.common.subscription_subs_result",
                CheckCardSubsResult::class.java
            )
        )

        setupToolbar(binding.toolbar) { finish() }

        // Starts empty, so the payment button does nothing until a type is chosen, either by the
        // single-type branch below or by a row click.
        val selectedTypeJobData = Ref.ObjectRef<SubscribeDetail>()

        // A null or empty list matches neither branch, so the info text and the button state stay
        // as the layout defines them.
        when {
            // a single subscription type is selected right away
            checkCardSubsResult.subscribeDetails?.size == 1 -> {
                checkCardSubsResult.subscribeDetails?.get(0)
                    ?.let {
                        // The copy is taken before isSelected is set, so the stored detail keeps
                        // its earlier flag while the list item itself is marked as selected for
                        // the adapter.
                        selectedTypeJobData.element = it.copy()

                        it.isSelected = true
                        binding.buttonToPayment.isEnabled = true

                        binding.textTypeInfo.text = getString(
                            R.string.subs_load_information,
                            checkCardSubsResult.mifareId ?: "",
                            SubscribeFormatter.formatSubscribeDuration(it, applicationContext),
                            checkCardSubsResult.cardDescription
                        )
                    }
            }
            (checkCardSubsResult.subscribeDetails?.size ?: 0) > 1 -> {
                binding.textTypeInfo.text =
                    getString(R.string.subs_select_type_info, checkCardSubsResult.mifareId ?: "")
            }
        }

        // filling recyclerview by data, remembering the selected subscription type
        binding.listSubs.apply {
            layoutManager = LinearLayoutManager(context)

            // The row click (ClickActionListener2 kind 4) stores the chosen detail in the
            // dispatcher's first receiver and enables the button of its second.
            adapter = SubscriptionTypeAdapter(checkCardSubsResult, CallbackDispatcher(26, selectedTypeJobData, this@SubsTypeSelectActivity))
        }

        binding.buttonToPayment.setOnClickListener {
            val detail = selectedTypeJobData.element
            if (detail != null) {
                // deactivating button
                binding.buttonToPayment.isEnabled = false

                // Finishing right after the start removes this screen from the back stack, and the
                // disabled button stops a second tap from opening a second payment screen in
                // between.
                startActivity(PaymentDirectActivity.newInstance(this, detail, checkCardSubsResult))
                finish()
            }
        }
    }
}
