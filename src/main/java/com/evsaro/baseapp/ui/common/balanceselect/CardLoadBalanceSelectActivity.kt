/*
 * Shows one card's balance details, lets the user choose a top-up amount, then opens the payment
 * screen with a PaymentInfoModel. onCreate asks CardLoadBalanceSelectViewModel for the city's
 * minimum and maximum limits and for top-up commissions, observes the results, and fills the card
 * panel from whichever card extra the intent carries. The amount and commission are kept on the
 * view model. submitPayment reads them when the button is pressed, checks them against the limits,
 * and either navigates and finishes or shows a dialog. Failures arrive as a null topUpCommissions
 * value or as Empty on events.
 */
package com.evsaro.baseapp.ui.common.balanceselect

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.cards.UserCardModel
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import com.evsaro.virtualcard.models.VirtualCard
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActivityCardLoadBalanceSelectBinding
import unnamed.ActivityNavigator
import unnamed.BaseApplication
import unnamed.CallbackAdapter
import unnamed.setupBaseViews
import unnamed.DialogAction
import unnamed.DialogBaseActivity
import unnamed.Empty
import unnamed.MathUtils
import unnamed.AppUtils
import unnamed.CardLoadPayment
import unnamed.NearTopupPayment
import unnamed.PaymentMethod
import unnamed.ReportIssueDialog
import unnamed.getParcelableCompat
import unnamed.SelectTopUpAmountScreen
import unnamed.UiState
import unnamed.makeVisible

class CardLoadBalanceSelectActivity : DialogBaseActivity(0) {
    val binding by lazy {
        ActivityCardLoadBalanceSelectBinding.inflate(layoutInflater)
    }
    private var selectedName: String? = null

    val viewModel: CardLoadBalanceSelectViewModel by viewModels()

    /**
     * Called when the activity is starting.  This is where most initialization
     * should go: calling [.setContentView]`(int)` to inflate the
     * activity's UI, using [.findViewById] to programmatically interact
     * with widgets in the UI, calling
     * [.managedQuery] to retrieve cursors for data being displayed,
     * etc.
     *
     * You can call [.finish] from within this function, in
     * which case onDestroy() will be immediately called without any of the rest
     * of the activity lifecycle ([.onStart], [.onResume],
     * [.onPause], etc) executing.
     *
     * <em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em>
     *
     * @param savedInstanceState we have previously frozen, in
     * [.onSaveInstanceState].  <b><i>Note: Otherwise it is null.</i></b>
     * @see .onStart
     *
     * @see .onSaveInstanceState
     *
     * @see .onRestoreInstanceState
     *
     * @see .onPostCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupBaseViews()
        // Limits are fetched per city, with the application's selected city id passed as a string.
        // Until this load finishes, minAmount and maxAmount stay 0.0.
        viewModel.fetchCardBalanceParameters((applicationContext as BaseApplication).selectedCityId.toString())
        viewModel.fetchCardLoadBalanceParameters()

        binding.footerLayout.footerLeftButton.setOnClickListener {
            finish()
        }
        binding.footerLayout.footerLeftText.text = getString(R.string.add_balance)
        // The report button is made visible only when the app menu allows reporting. In that case
        // it opens ReportIssueDialog tagged with the LOAD_BALANCE screen code.
        if ((applicationContext as BaseApplication).appMenu.canReportIssue()) {
            binding.footerLayout.reportButton.makeVisible()
            binding.footerLayout.reportButton.setOnClickListener {
                ReportIssueDialog().show(supportFragmentManager, ScreenCode.LOAD_BALANCE)
            }
        }

        // The button starts in its loading state, and onResume sets it back to false.
        binding.loadingButton.setLoading(true)
        // Three intent extras can describe the card. The chain below uses the manual card first,
        // then the virtual card, then the card list model. If all three are missing, no button
        // listener is set.
        val mifareVirtualCard = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.cards.intent_user_virtual_card_model",
            VirtualCard::class.java
        )
        var mifareManualCard = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.cards.intent_user_card_model",
            UserCardModel::class.java
        )
        var mifareCardModel = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.cards.intent_user_card_list_model",
            UserCardListModel::class.java
        )

        // A null list means the commission request did not return Success, because the view model
        // turns any other result into null. In that case the user sees an error dialog.
        viewModel.topUpCommissions.observe(this) {
            if (it == null) {
                showDialogWithCancel(
                    getString(R.string.error),
                    getString(R.string.could_not_check_commission),
                    DialogAction.DISMISS
                )
            }
        }
        // The limits build the amount grid and hand the tapped or typed amount to the view model.
        viewModel.topUpCommissions.observe(this) { CallbackAdapter(this, 2).invoke(it) }
        // Collects view model events while the activity's lifecycle scope is active. handleState
        // reacts only to Empty.
        lifecycleScope.launch {
            viewModel.events.collect { handleState(it) }
        }
        // also returns the card itself, so the elvis branches run only when this extra is null.
        mifareManualCard?.also {
            // Manual cards and card list models pay with NearTopupPayment, while virtual cards use
            // CardLoadPayment.
            binding.loadingButton.setOnClickListener { it1 ->
                submitPayment(it.mifareId, NearTopupPayment)
            }
            // A null current amount leaves the balance text empty instead of formatting zero.
            binding.mifareInfo.cardBalance.text =
                it.currentAmount?.let { amount -> AppUtils.formatCurrency(amount) } ?: String()
            binding.mifareInfo.cardName.text = it.name
            binding.mifareInfo.cardMifareId.text = it.mifareId
            binding.mifareInfo.typeName.text = it.cardType
            // The pending balance row is shown only for a positive waiting amount. With 0.0 it
            // keeps the visibility set in the layout.
            if (it.waitingAmount > 0.0) {
                binding.mifareInfo.balanceWaitingLayout.visibility = View.VISIBLE
                binding.mifareInfo.waitingCardBalance.text =
                    AppUtils.formatCurrency(it.waitingAmount)
            }
            selectedName = it.mifareId
        } ?: mifareVirtualCard?.also {
            binding.mifareInfo.cardBalance.text =
                it.balance?.let { balance -> AppUtils.formatCurrency(balance) } ?: String()
            binding.mifareInfo.cardMifareId.text = it.mifareId
            binding.mifareInfo.cardName.text = getString(R.string.virtual_card)
            binding.loadingButton.setOnClickListener { it1 ->
                submitPayment(it.mifareId, CardLoadPayment)
            }
            selectedName = it.mifareId
        } ?: run {
            mifareCardModel?.also {
                binding.loadingButton.setOnClickListener { it1 ->
                    submitPayment(it.mifareId, NearTopupPayment)
                }
                binding.mifareInfo.cardBalance.text =
                    it.currentAmount?.let { amount -> AppUtils.formatCurrency(amount) } ?: String()
                binding.mifareInfo.cardName.text = it.name
                binding.mifareInfo.cardMifareId.text = it.mifareId
                binding.mifareInfo.typeName.text = it.cardType
                // waitingAmount can be null on this model, so null counts as 0.00 and the row
                // stays hidden: null becomes 0.00, which is not greater than 0.0.
                if ((it.waitingAmount ?: 0.00) > 0.0) {
                    binding.mifareInfo.balanceWaitingLayout.visibility = View.VISIBLE
                    binding.mifareInfo.waitingCardBalance.text =
                        AppUtils.formatCurrency(it.waitingAmount ?: 0.00)
                }
                selectedName = it.mifareId
            }
        }
    }

    override fun onResume() {
        super.onResume()
        SelectTopUpAmountScreen.INSTANCE.also {
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, it.screenName)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, it.screenClass)
                param("module_name", it.moduleName)
            }
        }
        // Clears the loading state set in onCreate or in submitPayment whenever the screen comes
        // back to the front.
        binding.loadingButton.setLoading(false)
    }

    /**
     * Checks viewModel.amount against the fetched limits by trying three cases in order. The first
     * case that matches acts and returns.
     */
    fun submitPayment(
        mifareId: String?,
        paymentCard: PaymentMethod
    ) {

        // Accepts only a positive amount inside the inclusive range. With min 10.0 and max 500.0,
        // both 10.0 and 500.0 pass. Because both limits start at 0.0, a positive amount fails the
        // max check until the limits have loaded.
        if (
            viewModel.amount > 0.0 &&
            viewModel.amount >= viewModel.minAmount &&
            viewModel.amount <= viewModel.maxAmount
        ) {
            binding.loadingButton.setLoading(true)
            val context = applicationContext
            // Runs before router.paymentActivity is read to build the intent.
            prepareNavigation()
            val intentActivity = Intent(context, router.paymentActivity.java)
            // Amount and commission are each converted by MathUtils.toInt, and the total adds the
            // two converted values rather than the raw doubles. A null mifareId becomes an empty
            // string.
            val paymentInfo = PaymentInfoModel(
                MathUtils.toInt(viewModel.amount),
                MathUtils.toInt(viewModel.commission),
                MathUtils.toInt(viewModel.amount) + MathUtils.toInt(viewModel.commission),
                mifareId.orEmpty(),
                paymentCard
            )
            intentActivity.putExtra("intent_payment_info", paymentInfo)
            ActivityNavigator.start(this, intentActivity)
            // Finishing removes this screen from the back stack, so pressing back from payment
            // does not return here.
            finish()
            return
        }
        // Reached only after the range check has failed. With min 10.0 and max 500.0, an amount of
        // 600.0 lands here, and so does a negative amount such as -5.0.
        if (viewModel.amount != 0.0 && (viewModel.amount <= viewModel.minAmount || viewModel.amount >= viewModel.maxAmount)) {
            showDialogWithCancel(
                getString(R.string.attention), getString(
                    R.string.max_min_load_error,
                    AppUtils.formatCurrency(viewModel.minAmount),
                    AppUtils.formatCurrency(viewModel.maxAmount)
                ),
                DialogAction.DISMISS
            )
            return
        }
        // Zero means no amount has been chosen yet. It skips the range dialog because of the !=
        // 0.0 test above.
        if (viewModel.amount == 0.0) {
            showDialogWithCancel(
                getString(R.string.please_select_amount),
                getString(R.string.please_before_continue_select_an_amount),
                DialogAction.DISMISS
            )
            return
        }
    }

    /**
     * Only Empty shows a dialog. The view model emits it when the city's load parameters come back
     * null, and every other state is ignored.
     */
    fun handleState(state: UiState) {
        when (state) {
            Empty -> {
                showDialogWithCancel(
                    getString(com.evsaro.coreapp.R.string.error),
                    getString(com.evsaro.coreapp.R.string.load_parameters_not_fetch_please_try_again),
                    DialogAction.DISMISS
                )
            }

            else -> {
            }
        }
    }


}
