/*
 * Shows the virtual card types on sale, sends the chosen card's sale through
 * SellVirtualCardViewModel and, once the view model emits OpenPaymentInfo, opens the payment
 * screen for that card. onCreate starts lifecycleScope coroutines that collect the view model's
 * events, error and virtualCards flows, and each new list rebuilds the list adapter. Results of
 * the user definition and photo capture screens come back through resultLauncher, and a positive
 * result submits the view model's pendingParam again. resultLauncher has to be registered in
 * onCreate, because androidx only accepts registerForActivityResult before the activity is
 * started.
 */
package com.evsaro.baseapp.ui.virtual.sell

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActivitySellVirtualCardBinding
import unnamed.Application
import unnamed.BaseActivity
import unnamed.CallbackAdapter
import unnamed.MixedListAdapter
import unnamed.ReportIssueDialog
import unnamed.ScreenDefinitions
import unnamed.SellVirtualCardFlowCollector
import unnamed.VirtualCardPayment
import unnamed.setupToolbar

class SellVirtualCardActivity : BaseActivity() {

    val viewModel by viewModels<SellVirtualCardViewModel>()

    val binding by lazy {
        ActivitySellVirtualCardBinding.inflate(layoutInflater)
    }

    /**
     * Assigned at the end of onCreate; it takes the user definition and photo capture results.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * A successful capture resubmits the card held in pendingParam; a failed capture, or an empty
     * pendingParam, does nothing beyond the base handling.
     */
    override fun onPhotoCaptureResult(res: Boolean) {
        super.onPhotoCaptureResult(res)
        if (res)
            viewModel.pendingParam.value?.let { param ->
                viewModel.submitSale(param)
            }
    }

    override fun onUserDefinitionResult(result: Boolean) {
        super.onUserDefinitionResult(result)
        checkUserDefinition(result)
    }

    /**
     * true resubmits the pending card, if there is one; false shows a warning that the user
     * definition is not done and leaves pendingParam unchanged.
     */
    private fun checkUserDefinition(userDefinitionStatus: Boolean) {
        if (userDefinitionStatus) {
            viewModel.pendingParam.value?.let { param ->
                viewModel.submitSale(param)
            }
        } else
            showWarningDialog(getString(R.string.warning_information), getString(R.string.user_definition_not_done))
    }

    /**
     * Builds the payment info from a single amount: orderAmount 150 and card 3 give
     * PaymentInfoModel(150, 0, 150, "", VirtualCardPayment(3)), stored under the extra key
     * intent_payment_info.
     */
    fun openPaymentInfo(orderAmount: Int, virtualCardId: Int) {

        val intent = Intent(applicationContext, router.paymentActivity.java)
        val payType = VirtualCardPayment(virtualCardId)

        intent.putExtra(
            "intent_payment_info",
            PaymentInfoModel(orderAmount, 0, orderAmount, "", payType)
        )
        openActivity(intent)
    }

    /**
     * Shows the card types on sale as the view model holds them, until cancelled
     * (collectSellVirtualCardStarted runs it while the screen is started).
     */
    suspend fun startCollecting() {
        viewModel.virtualCards.collect(SellVirtualCardFlowCollector(this))
    }

    /**
     * Logs a screen_view event on every resume, so coming back from the payment screen logs this
     * screen again.
     */
    override fun onResume() {
        super.onResume()

        val screen = ScreenDefinitions.sellVirtualCard
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        lifecycleScope.launch {
            // Only OpenPaymentInfo is acted on, and any other event type is ignored.
            viewModel.events.collect { event ->
                when (event) {
                    is SellVirtualCardEvent.OpenPaymentInfo ->
                        openPaymentInfo(event.orderAmount, event.virtualCardId)
                    else -> Unit
                }
            }
        }

        lifecycleScope.launch {
            // The error flow starts as null and submitSale resets it to null, so the dialog
            // appears only for a real failure; a failure with no message shows empty text.
            viewModel.error.collect { error ->
                if (error != null)
                    showWarningDialog(getString(R.string.warning_information), error.localizedMessage.orEmpty())
            }
        }

        lifecycleScope.launch {
            // Each list the flow delivers replaces the adapter, starting with the empty list the
            // view model holds before its load finishes.
            viewModel.virtualCards.collect { binding.list.adapter = MixedListAdapter(it, CallbackAdapter(this@SellVirtualCardActivity, 17)) }
        }

        setupToolbar(binding.toolbar) {
            finish()
        }

        binding.toolbar.menu.findItem(R.id.report_button).apply {
            // The report entry is only shown when the application enables it
            if ((applicationContext as Application).appMenu.canReportIssue()) {
                isEnabled = true
                isVisible = true
            } else {
                // Besides being disabled and hidden, the item gets a transparent icon.
                icon = AppCompatResources.getDrawable(
                    applicationContext,
                    R.drawable.ic_full_transparent
                )
                isEnabled = false
                isVisible = false
            }
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.report_button -> {
                    // Opens the report dialog tagged with the BUY_VIRTUAL_CARD screen code, and
                    // returning true marks the click as handled.
                    ReportIssueDialog().show(supportFragmentManager, ScreenCode.BUY_VIRTUAL_CARD)
                    true
                }
                else -> false
            }
        }

        // Result codes other than these two are ignored, and a missing result intent or extra
        // counts as false.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {

                    USER_DEFINITION_ACTIVITY_RESULT_CODE -> onUserDefinitionResult(
                        result.data?.getBooleanExtra(IS_PROFILE_DONE_KEY, false) ?: false
                    )

                    CAPTURE_PHOTO_ACTIVITY_RESULT_CODE -> onPhotoCaptureResult(
                        result.data?.getBooleanExtra(CAPTURE_PHOTO_RESULT_KEY, false) ?: false
                    )
                }
            }
    }

    companion object {
        /** Result codes and extras of the user definition and photo capture screens started by [resultLauncher]. */
        const val USER_DEFINITION_ACTIVITY_RESULT_CODE = 1001
        const val IS_PROFILE_DONE_KEY = "is_profile_done"
        const val CAPTURE_PHOTO_ACTIVITY_RESULT_CODE = 1002
        const val CAPTURE_PHOTO_RESULT_KEY = "capture_photo_result"
    }
}
