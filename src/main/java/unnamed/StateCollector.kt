/*
 * Routes the values that many screens' flows emit to the screen that owns them. Each
 * StateCollector is built with an owner object and an integer branchId, and emit picks a handler
 * from that number alone. Feedback branches go through handleFeedbackMessage, the ViewState
 * branches go through handleViewState (which hands several ids on to the private handle…State
 * methods), and a few branches are handled inline in emit; every branchId that emit does not name
 * falls through to the QR display. Each handler casts owner and the value to the exact types its
 * branch expects, so a mismatched owner, branchId or emitted type fails with a ClassCastException
 * at the first cast. Loading values usually toggle progress or shimmer views, while data values
 * open dialogs, fill RecyclerViews, return activity results or navigate.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.greenpay.OperatorsResult
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationActivity
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity
import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity
import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackFormsActivity
import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackViewModel
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordActivity
import com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton
import com.evsaro.baseapp.ui.common.neartopup.NearTopupActivity
import com.evsaro.baseapp.ui.common.password.ChangePasswordActivity
import com.evsaro.baseapp.ui.common.password.ChangePasswordEvent
import com.evsaro.baseapp.ui.common.pastreport.PastReportsActivity
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity
import com.evsaro.baseapp.ui.common.register.RegisterActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardActivity
import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierActivity
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationActivity
import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Shared flow collector for several screens; [branchId] selects which screen's handler
 * receives the emitted values, and [owner] is that screen.
 */
class StateCollector(
    val owner: Any,
    val branchId: Int
) : FlowCollector<Any?> {

    /**
     * Used for branch 21. Only a DataState carrying a SplashMessage changes anything; a
     * LoadingState is accepted and ignored, so the splash screen keeps its own look while the
     * startup work runs.
     */
    private fun handleSplashState(state: ViewState) {
        when (state) {
            is DataState<*> -> {
                // Both casts throw ClassCastException if this collector was built with another
                // owner or the flow emits something other than a SplashMessage.
                val activity = owner as SplashActivity
                val message = state.value as SplashMessage
                when (message) {
                    SplashComplete -> {
                        Logger.logInfo(activity, "SplashActivity", "SplashMessages.SplashComplete")
                        // initApp runs before the MainActivity intent is built and started, so the
                        // app is set up before the next screen begins.
                        activity.initApp()
                        val intent = Intent(activity, MainActivity::class.java)

                        // The transition uses the platform fade-in and fade-out animations for the
                        // splash-to-main switch.
                        val options = ActivityOptionsFactory.makeCustomAnimationOptions(
                            activity,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        ).toBundle()

                        // If the factory gives null options, an empty Bundle is passed instead, so
                        // the start call still goes ahead without the custom animation.
                        ActivityNavigator.startActivity(
                            activity,
                            intent,
                            options ?: Bundle()
                        )
                        // Finishing the splash after starting MainActivity takes it out of the
                        // task, so Back on the main screen does not come back here.
                        activity.finish()
                    }

                    is ApplicationInfoNotFetch -> {
                        Logger.logInfo(activity, "SplashActivity", "SplashMessages.ApplicationInfoNotFetch")
                        // The failure dialog passes SplashDialogCallback kind 1 for the missing
                        // application info; the remote-config case below passes kind 2, so each
                        // failure reaches the callback with its own number.
                        BaseActivity.showErrorDialogWithCallback(
                            activity,
                            activity.getString(R.string.opps),
                            activity.getString(R.string.please_contact_us_because_application_function_is_not_fetch),
                            SplashDialogCallback(activity, 1)
                        )
                    }

                    RemoteConfigNotFetch -> {
                        Logger.logInfo(activity, "SplashActivity", "SplashMessages.RemoteConfigNotFetch")
                        // Same dialog shape as the application-info failure, only with the
                        // remote-config text and callback kind 2.
                        BaseActivity.showErrorDialogWithCallback(
                            activity,
                            activity.getString(R.string.opps),
                            activity.getString(R.string.please_contact_us_because_remote_config_is_not_fetch),
                            SplashDialogCallback(activity, 2)
                        )
                    }

                    ForceUpdateRequire -> {
                        Logger.logInfo(activity, "SplashActivity", "SplashMessages.ForceUpdateRequire")
                        // The force-update dialog receives two callbacks, kinds 3 and 4, and uses
                        // the update icon tinted with the app color; nothing in this case moves on
                        // to MainActivity.
                        activity.openDialog(
                            CustomDialog.Builder.CustomDialogParams(
                                title = activity.getString(R.string.update_require),
                                description = activity.getString(R.string.app_have_update_require),
                                iconId = R.drawable.ic_baseline_system_update_24,
                                iconColor = R.color.app_color,
                                positiveButtonText = activity.getString(R.string.update)
                            ),
                            SplashDialogCallback(activity, 3),
                            SplashDialogCallback(activity, 4)
                        )
                    }
                }
            }
            is LoadingState -> {
            }
        }
    }

    /**
     * Used for branch 22. The loading flag swaps the shimmer placeholder and the transactions list
     * by fading one out, and data values either fill the list with a new adapter or refresh the
     * adapter already in place.
     */
    private fun handleTransactionsState(state: ViewState) {
        val fragment = owner as TransactionsCardFragment
        when (state) {
            is LoadingState -> {
                val isLoading = state.value
                // binding!! throws NullPointerException if the fragment's binding is null when the
                // value arrives, so values must only reach this handler while the binding exists.
                val binding = fragment.binding!!
                // On false the shimmer is stopped and faded out with TransactionsLayoutCallback
                // kind 0; on true the shimmer restarts and the list itself fades out with kind 1,
                // so only one of the two is visible at a time.
                if (!isLoading) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.fadeOut(TransactionsLayoutCallback(binding, 0))
                } else {
                    binding.shimmerLayout.startShimmer()
                    binding.transactionsList.fadeOut(TransactionsLayoutCallback(binding, 1))
                }
            }
            is DataState<*> -> {
                // The data is cast to TransactionsState; any other payload throws here before a
                // case is picked.
                when (val response = state.value as TransactionsState) {
                    is TransactionListNotFetch -> {
                        // The error dialog comes first, then hideShimmer, so the placeholder is
                        // not left running behind the dialog.
                        fragment.requireBaseActivity().showDialogWithCancel(
                            fragment.getString(R.string.error),
                            response.message,
                            DialogAction.TRANSACTION_ERROR
                        )
                        fragment.hideShimmer()
                    }
                    is ObjectSingleton -> {
                        // ObjectSingleton carries nothing used here; it only ends the shimmer.
                        fragment.hideShimmer()
                    }
                    is TransactionListFetched -> {
                        val transactions = response.data
                        val transactionsList = fragment.binding!!.transactionsList
                        transactionsList.layoutManager = LinearLayoutManager(transactionsList.context)
                        // response.data is cast to ArrayList<TransactionItem>, not copied, so the
                        // adapter works on the very list the state carries, and the cast throws if
                        // data is another List type. Row clicks go to TransactionClickListener
                        // kind 1.
                        transactionsList.adapter = TransactionsAdapter(
                            transactions as ArrayList<TransactionItem>,
                            TransactionClickListener(fragment, 1)
                        )
                    }
                    is TransactionsEmptyList -> {
                        // This state carries the refreshed list: an empty one fades the list out
                        // with FragmentCallback kind 13, a non-empty one replaces the current
                        // adapter's items in place.
                        val data = response.data
                        if (data.isEmpty()) {
                            fragment.binding!!.transactionsList.fadeOut(FragmentCallback(fragment, 13))
                        } else {
                            // This needs the adapter set by an earlier TransactionListFetched;
                            // with no adapter or an adapter of another type the cast throws, so
                            // the fetched state must arrive first.
                            val adapter = fragment.binding!!.transactionsList.adapter as TransactionsAdapter
                            adapter.items.clear()
                            adapter.items.addAll(data)
                            // The list is cleared and refilled before one notifyAdapter call, then
                            // the not-available icon and text are hidden and the list fades in,
                            // e.g. three items replace whatever rows were shown before.
                            adapter.notifyAdapter()
                            fragment.binding!!.iconTransactionNotAvailable.hide()
                            fragment.binding!!.transactionDataNotAvailable.hide()
                            fragment.binding!!.transactionsList.fadeIn()
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for branch 23. Unlike the transactions handler, only the end of loading changes
     * anything: the shimmer fades out with CardsLayoutCallback kind 0, and a true value is
     * ignored.
     */
    private fun handleCardsState(state: ViewState) {
        val fragment = owner as TransactionCardFragment
        when (state) {
            is LoadingState -> {
                val isLoading = state.value
                val binding = fragment.binding!!
                if (!isLoading) {
                    binding.shimmerLayout.fadeOut(CardsLayoutCallback(binding, 0))
                }
            }
            is DataState<*> -> {
                // Same TransactionsState cases as the transactions handler, but an empty-list
                // state is ignored and an empty fetch leaves the list untouched.
                when (val response = state.value as TransactionsState) {
                    is TransactionListNotFetch -> {
                        // The error dialog is shown before stopShimmer, so the placeholder stops
                        // behind the dialog.
                        fragment.requireBaseActivity().showDialogWithCancel(
                            fragment.getString(R.string.error),
                            response.message,
                            DialogAction.TRANSACTION_ERROR
                        )
                        fragment.stopShimmer()
                    }
                    is ObjectSingleton -> {
                        fragment.stopShimmer()
                    }
                    is TransactionListFetched -> {
                        // An empty fetched list sets no adapter. Non-empty data is copied into a
                        // fresh ArrayList, so the adapter owns its list instead of sharing
                        // response.data; clicks go to TransactionClickListener kind 2, against
                        // kind 1 in the transactions handler.
                        if (response.data.isNotEmpty()) {
                            val transactions = arrayListOf<TransactionItem>().apply {
                                addAll(response.data as List<TransactionItem>)
                            }
                            val transactionsList = fragment.binding!!.transactionsList
                            transactionsList.layoutManager = LinearLayoutManager(transactionsList.context)
                            transactionsList.adapter = TransactionsAdapter(
                                transactions,
                                TransactionClickListener(fragment, 2)
                            )
                        }
                    }
                    is TransactionsEmptyList -> {
                    }
                }
            }
        }
    }

    /**
     * Used for branch 24. Loading toggles the activity's progress; each success result type takes
     * the server's message when it is non-empty and a string resource otherwise, then reports it
     * through addCardResult.
     */
    private fun handleAddCardState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                (owner as AddPhysicalCardActivity).toggleProgress(state.value)
            }
            is DataState<*> -> {
                val activity = owner as AddPhysicalCardActivity
                // AddCardResult is either a success event with a result type or a failure event;
                // any other payload throws at this cast.
                when (val result = state.value as AddCardResult) {
                    is AddCardSuccessEvent -> {
                        when (result.resultType) {
                            AddCardResultType.UNKNOWN -> {
                                // For example UNKNOWN with message "" shows the max-card-size
                                // string, while a non-empty message is shown as is. UNKNOWN,
                                // NEED_CONFIRM and INTERRUPTED pass true as the second argument.
                                val message = if (result.message.isNotEmpty())
                                    result.message
                                else
                                    activity.getString(R.string.you_reached_max_card_add_size)
                                activity.addCardResult(message, true)
                            }
                            AddCardResultType.NEED_CONFIRM -> {
                                val message = if (result.message.isNotEmpty())
                                    result.message
                                else
                                    activity.getString(R.string.card_need_confirm)
                                activity.addCardResult(message, true)
                            }
                            AddCardResultType.INTERRUPTED -> {
                                val message = if (result.message.isNotEmpty())
                                    result.message
                                else
                                    activity.getString(R.string.card_did_not_add)
                                activity.addCardResult(message, true)
                            }
                            AddCardResultType.ADDED -> {
                                // ADDED and UPDATED pass false as the second argument to
                                // addCardResult, unlike the three cases above.
                                val message = if (result.message.isNotEmpty())
                                    result.message
                                else
                                    activity.getString(R.string.your_card_added_successfully)
                                activity.addCardResult(message, false)
                            }
                            // REMOVED shows nothing.
                            AddCardResultType.REMOVED -> {
                            }
                            AddCardResultType.UPDATED -> {
                                val message = if (result.message.isNotEmpty())
                                    result.message
                                else
                                    activity.getString(R.string.your_card_updated_successfuly)
                                activity.addCardResult(message, false)
                            }
                        }
                    }

                    is AddCardFailureEvent -> {
                        // A failure always uses the error title with the result's own message;
                        // there is no fallback text for an empty message here.
                        val title = activity.getString(R.string.error)
                        activity.showErrorMessage(title, result.message)
                    }
                }
            }
        }
    }

    /**
     * Used for branch 25. Loading toggles progress; data values switch the notifier views on or
     * off and show the balance limit when one is known.
     */
    private fun handleBalanceNotifierState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                (owner as BalanceNotifierActivity).toggleProgress(state.value)
            }
            is DataState<*> -> {
                val activity = owner as BalanceNotifierActivity
                // Added, AddFailed and Removed are fixed objects compared by equality, while the
                // success and error checks are matched by type.
                when (val result = state.value as CheckBalanceNotifierState) {
                    BalanceNotifierResults.AddFailed -> {
                        val title = activity.getString(R.string.error)
                        val message = activity.getString(R.string.balance_notifier_add_error)
                        activity.showErrorMessage(title, message)
                    }
                    BalanceNotifierResults.Added -> {
                        // pendingText is parsed with toInt, e.g. "250" gives 250; a non-numeric or
                        // out-of-range text throws NumberFormatException. An empty text skips
                        // showBalanceInfo, but the notifier views are still switched on.
                        if (activity.pendingText.isNotEmpty()) {
                            val pendingAmount = activity.pendingText.toInt()
                            activity.showBalanceInfo(pendingAmount, activity.userCardId)
                        }
                        activity.updateNotifierViews(true)
                    }
                    BalanceNotifierResults.Removed -> {
                        activity.updateNotifierViews(false)
                    }
                    is CheckBalanceNotifierSuccess -> {
                        // A non-null notifier shows its limit and card id and turns the views on;
                        // a null notifier turns them off, so a user without a notifier sees the
                        // off state.
                        result.notifier?.let {
                            activity.showBalanceInfo(it.limit, it.cardId)
                            activity.updateNotifierViews(true)
                        } ?: activity.updateNotifierViews(false)
                    }
                    is CheckBalanceNotifierError -> {
                        // A fetch error shows a dialog whose callback is BalanceNotifierCallback
                        // kind 1.
                        BaseActivity.showErrorDialogWithCallback(
                            activity,
                            activity.getString(R.string.error),
                            activity.getString(R.string.balance_notifier_fetch_error_please_try_again),
                            BalanceNotifierCallback(activity, 1)
                        )
                    }
                }
            }
        }
    }

    /**
     * Used for branch 27. Loading toggles progress; each result either closes the screen, asks for
     * confirmation or hands the verified phone back to the caller.
     */
    private fun handlePhoneVerificationState(state: ViewState) {
        val activity = owner as PhoneVerificationActivity
        when (state) {
            is LoadingState -> {
                activity.toggleProgress(state.value)
            }

            is DataState<*> -> {
                val result = state.value as PhoneVerificationResult
                when (result) {
                    PhoneVerificationFailure -> {
                        // Both the validation failure and the SMS error finish the activity when
                        // the dialog's callback runs, and no result intent is set on these paths
                        // here.
                        BaseActivity.showErrorDialogWithCallback(
                            activity,
                            activity.getString(R.string.error),
                            activity.getString(R.string.an_error_occourred_from_validation),
                            { activity.finish() }
                        )
                    }
                    is PhoneVerificationWarning -> {
                        // A warning asks for confirmation with the result's message; the third
                        // argument is an empty string, and the two DialogCallbacks values are the
                        // confirm and cancel handlers.
                        activity.showConfirmDialogWithOptions(
                            activity.getString(R.string.warning),
                            result.message,
                            "",
                            DialogCallbacks.PHONE_WARNING_CONFIRM,
                            DialogCallbacks.PHONE_WARNING_CANCEL
                        )
                    }
                    is PhoneVerificationSuccess -> {
                        // Success returns the phone and transaction id to the caller in three
                        // extras under fixed keys with RESULT_OK, then finishes; the caller must
                        // read these exact key strings.
                        val intent = Intent()
                        intent.putExtra("result_intent_is_phone_validated", true)
                        intent.putExtra("result_intent_phone", result.phone)
                        intent.putExtra("result_intent_trans_quid", result.tranQuid)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    is PhoneVerificationSmsError -> {
                        BaseActivity.showErrorDialogWithCallback(
                            activity,
                            activity.getString(R.string.error),
                            activity.getString(R.string.sms_error),
                            { activity.finish() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Reached through handleViewState's fallback branch, which emit uses for branchId 28. Loading
     * toggles progress.
     */
    private fun handleCapturePhotoState(state: ViewState) {
        val activity = owner as CaptureUserPhotoActivity
        when (state) {
            is LoadingState -> {
                activity.toggleProgress(state.value)
            }
            is DataState<*> -> {
                // A failure asks for a new photo; a success shows a dialog whose callback is
                // PhotoCallback kind 1. Any other payload throws at the cast.
                when (state.value as PhotoUploadResult) {
                    PhotoUploadResults.Failure -> {
                        activity.showErrorMessage(
                            activity.getString(R.string.please_take_new_photo),
                            activity.getString(R.string.photo_wrong_please_retry_and_upload)
                        )
                    }
                    PhotoUploadResults.Success -> {
                        activity.showSuccessDialogWithCallback(
                            activity.getString(R.string.success),
                            activity.getString(R.string.upload_success),
                            true,
                            PhotoCallback(activity, 1)
                        )
                    }
                }
            }
        }
    }

    /**
     * Dispatches a ViewState by branchId. Branches 2 to 15 and 26 are handled inline, 21 to 25 and
     * 27 go to the private handlers, and every other id, 28 included, is treated as the photo
     * capture screen.
     */
    suspend fun handleViewState(state: ViewState) {
        when (branchId) {
            2 -> {
                val activity = owner as CardApplicationActivity
                // Branch 2 only reacts to loading; DataState values are dropped.
                if (state is LoadingState) {
                    activity.toggleProgress(state.value)
                }
            }
            3 -> {
                // Branch 3 only reacts to DataState; loading values are dropped. Tab events also
                // enable or disable tab buttons, so the buttons track which step is reached.
                val fragment = owner as CardApplicationFragment
                if (state is DataState<*>) {
                    when (val event = state.value) {
                        CardApplicationEvents.TabOneSelected -> {
                            fragment.selectTab(1)
                            // Reaching tab 1 unlocks the delivery point tab button.
                            fragment.binding!!.tabButtonDeliveryPoint.isEnabled = true
                        }
                        CardApplicationEvents.TabZeroSelected -> {
                            fragment.selectTab(0)
                        }
                        is DeliveryDateEmpty, CardApplicationEvents.DateUnknown -> {
                            // requireParentBaseActivity may return null; then the dialog is
                            // skipped. DeliveryDateEmpty and DateUnknown both produce the same
                            // warning.
                            fragment.requireParentBaseActivity()?.let { activity ->
                                activity.showWarningDialog(
                                    fragment.getString(R.string.attention),
                                    fragment.getString(R.string.delivery_date_empty_info)
                                )
                            }
                        }
                        is CardCentersError -> {
                            // Card center and card type errors pass FinishActivityAction kinds 0
                            // and 1 as their callbacks; the no-time case below uses kind 2 with a
                            // warning dialog instead.
                            fragment.requireParentBaseActivity()?.let { activity ->
                                BaseActivity.showErrorDialogWithCallback(
                                    activity,
                                    fragment.getString(R.string.error),
                                    fragment.getString(R.string.application_point_not_found),
                                    FinishActivityAction(fragment, 0)
                                )
                            }
                        }
                        is CardTypesError -> {
                            fragment.requireParentBaseActivity()?.let { activity ->
                                BaseActivity.showErrorDialogWithCallback(
                                    activity,
                                    fragment.getString(R.string.error),
                                    fragment.getString(R.string.card_types_not_found),
                                    FinishActivityAction(fragment, 1)
                                )
                            }
                        }
                        is NoTimeForDate -> {
                            fragment.requireParentBaseActivity()?.let { activity ->
                                activity.showWarningDialogWithCallback(
                                    fragment.getString(R.string.attention),
                                    fragment.getString(R.string.selected_date_not_have_any_time),
                                    FinishActivityAction(fragment, 2)
                                )
                            }
                        }
                        is CreateCardApplicationError -> {
                            // The creation error's own message is shown as is under the error
                            // title.
                            fragment.requireParentBaseActivity()?.let { activity ->
                                activity.showErrorMessage(
                                    fragment.getString(R.string.error),
                                    event.message
                                )
                            }
                        }
                        CardApplicationEvents.TabTwoSelected -> {
                            fragment.selectTab(2)
                            // At the approve step only the approve tab stays enabled; delivery
                            // point and personal info are switched off.
                            fragment.binding!!.tabButtonApprove.isEnabled = true
                            fragment.binding!!.tabButtonDeliveryPoint.isEnabled = false
                            fragment.binding!!.tabButtonPersonalInfo.isEnabled = false
                        }
                    }
                }
            }
            4 -> {
                // Branch 4. Loading toggles progress on the hosting activity through
                // requireBaseActivity, not on the fragment.
                if (state is LoadingState) {
                    (owner as CardOptionsFragment).requireBaseActivity().toggleProgress(state.value)
                } else if (state is DataState<*>) {
                    val fragment = owner as CardOptionsFragment
                    // The DataState must carry a PaymentStatusResult; the cast throws otherwise.
                    val paymentResult = state.value as PaymentStatusResult
                    val activity = fragment.requireBaseActivity()
                    when (paymentResult) {
                        is PaymentOtpAlert -> {
                            // An OTP alert opens a new VisaDialog on the parent fragment manager
                            // with the event's params, passing the fragment itself as the third
                            // argument.
                            VisaDialog().showVisaDialog(
                                fragment.parentFragmentManager,
                                paymentResult.params,
                                fragment
                            )
                        }
                        is PaymentWarningMessage -> {
                            activity.showWarningDialog(
                                activity.getString(R.string.attention),
                                paymentResult.message
                            )
                        }
                        is PaymentSubsNotPossible -> {
                            activity.showWarningDialog(
                                activity.getString(R.string.card_options_subs_not_possible),
                                paymentResult.message
                            )
                        }
                        is PaymentWarningInfo -> {
                            // A null description becomes an empty string; the dialog's callback is
                            // MenuActionCallback kind 3, which also receives the activity and the
                            // whole result.
                            activity.showCustomDialog(
                                CustomDialog.Builder.CustomDialogParams(
                                    title = activity.getString(R.string.warning_information),
                                    description = paymentResult.info.description ?: "",
                                    positiveButtonText = activity.getString(R.string.okay)
                                ),
                                MenuActionCallback(3, activity, paymentResult)
                            )
                        }
                    }
                }
            }
            6 -> {
                // Branch 6. Loading toggles progress; data values open the OTP sheet or show error
                // dialogs.
                val activity = owner as UserDefinitionActivity
                if (state is LoadingState) {
                    activity.toggleProgress(state.value)
                } else if (state is DataState<*>) {
                    // UserDefinitionResult is the expected payload; an idle value is accepted and
                    // changes nothing.
                    when (val result = state.value as UserDefinitionResult) {
                        is OtpVerificationRequired -> {
                            // A required OTP opens a new OtpFragment sheet on the activity's
                            // fragment manager with the request id and phone taken from the
                            // result.
                            val phone = result.phone
                            val otpFragment = OtpFragment()
                            otpFragment.showOtpSheet(
                                activity.supportFragmentManager,
                                result.requestId,
                                phone,
                                // The screen's OTP result: an approved code shows its success.
                                UserDefinitionCallbacks(activity)
                            )
                        }
                        is UserDefinitionError -> {
                            // Errors show the result's message with UserDefinitionCallback kind 1
                            // as callback.
                            BaseActivity.showErrorDialogWithCallback(
                                activity,
                                activity.getString(R.string.error),
                                result.message,
                                UserDefinitionCallback(activity, 1)
                            )
                        }
                        UserDefinitionIdle -> {
                        }
                        is UserDefinitionFailed -> {
                            // message.orEmpty turns a null message into an empty description;
                            // confirm and cancel go to the two USER_DEFINITION DialogAction
                            // values.
                            activity.showConfirmDialogWithOptions(
                                activity.getString(R.string.error),
                                result.message.orEmpty(),
                                "",
                                DialogAction.USER_DEFINITION_CONFIRM,
                                DialogAction.USER_DEFINITION_CANCEL
                            )
                        }
                    }
                }
            }
            8 -> {
                // Branch 8. Loading is shown on the send button itself; the cast throws if
                // sendButton is not an AsisLoadingButton.
                if (state is LoadingState) {
                    ((owner as ForgotPasswordActivity).binding.sendButton as AsisLoadingButton).setLoading(state.value)
                } else if (state is DataState<*>) {
                    val activity = owner as ForgotPasswordActivity
                    // ForgotPasswordResult covers an idle value, the code-sent step, two success
                    // events and a failure.
                    when (val result = state.value as ForgotPasswordResult) {
                        is ForgotPasswordIdle -> {
                        }
                        is ForgotPasswordCodeSent -> {
                            // The phone step fragment is added into the activity's fragment
                            // container with an open transition; add keeps the container's current
                            // content rather than replacing it.
                            activity.supportFragmentManager.beginTransaction().apply {
                                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                add(activity.binding.fragmentContainer.id, ForgotPasswordWithPhoneFragment())
                            }.commit()
                        }
                        ForgotPasswordEvents.PasswordSentToMail -> {
                            // Both success outcomes show a success dialog and finish the activity
                            // from its callback; they differ only in the message.
                            activity.showSuccessDialogWithCallback(
                                activity.getString(R.string.reset_password_success),
                                activity.getString(R.string.your_password_sent_to_your_mail_address_plase_check_spam_folder),
                                true,
                                { activity.finish() }
                            )
                        }
                        ForgotPasswordEvents.PasswordReset -> {
                            activity.showSuccessDialogWithCallback(
                                activity.getString(R.string.reset_password_success),
                                activity.getString(R.string.you_can_login_with_new_password),
                                true,
                                { activity.finish() }
                            )
                        }
                        is ForgotPasswordFailed -> {
                            // A failure shows the result's message with
                            // DialogAction.FORGOT_PASSWORD_ERROR as callback.
                            BaseActivity.showErrorDialogWithCallback(
                                activity,
                                activity.getString(R.string.forgot_password_unsuccessful),
                                result.message,
                                DialogAction.FORGOT_PASSWORD_ERROR
                            )
                        }
                    }
                }
            }
            9 -> {
                if (state is LoadingState) {
                    // The reset button is held while the request runs.
                    (owner as ForgotPasswordWithPhoneFragment).binding!!.resetPasswordButton.isEnabled = !state.value
                }
            }
            // Branch 10; loading values are ignored. Error and warning tint the card with their
            // own color, fade out the progress text with NearTopupCallback kinds 0 and 1, and
            // enable the try-again button.
            10 -> {
                if (state is DataState<*>) {
                    val activity = owner as NearTopupActivity
                    // NearTopupState is either an error, the warning object or a progress update
                    // carrying progress and max.
                    when (val nearTopupState = state.value as NearTopupState) {
                        is NearTopupError -> {
                            val binding = activity.binding
                            binding.icon.setImageResource(R.drawable.ic_error)
                            binding.title.text = activity.getString(R.string.nt_error_info)
                            binding.card.backgroundTintList = ColorStateList.valueOf(
                                androidx.core.content.ContextCompat.getColor(activity, R.color.nt_error_color)
                            )
                            binding.progressText.fadeOut(NearTopupCallback(binding, 0))
                            binding.tryAgainButton.isEnabled = true
                        }
                        NearTopupWarning -> {
                            val binding = activity.binding
                            binding.icon.setImageResource(R.drawable.ic_warning)
                            binding.title.text = activity.getString(R.string.nt_this_card_not_have_instruction)
                            // Only the warning hides the animated background vector; the error
                            // case leaves its visibility as it was.
                            binding.bgAnimatedVector.visibility = View.INVISIBLE
                            binding.card.backgroundTintList = ColorStateList.valueOf(
                                androidx.core.content.ContextCompat.getColor(activity, R.color.nt_warning_color)
                            )
                            binding.progressText.fadeOut(NearTopupCallback(binding, 1))
                            binding.tryAgainButton.isEnabled = true
                        }
                        is NearTopupProgress -> {
                            val progress = nearTopupState.progress
                            val binding = activity.binding
                            // Cancelling the stored animator first keeps two translationY
                            // animations from running at once when progress values arrive faster
                            // than the 300 ms duration.
                            activity.strokeAnimator?.cancel()
                            val maxProgress = nearTopupState.max
                            // Slides the fill layout up from 365px as progress approaches the maximum
                            val animator = ObjectAnimator.ofFloat(
                                binding.fillLayout,
                                "translationY",
                                365f - 365 / maxProgress * progress
                            ).setDuration(300L)
                            // The animator is stored on the activity so the next progress value
                            // can cancel it.
                            activity.strokeAnimator = animator
                            animator?.start()
                            // The text puts the percent sign before the value, which is progress
                            // times 100 divided by max.
                            binding.progressText.text = "%${progress * 100 / maxProgress}"
                        }
                    }
                }
            }
            // Branch 11. The loading flag is passed straight to showResendControls; the error
            // paths hide those controls first.
            11 -> {
                if (state is LoadingState) {
                    (owner as OtpFragment).showResendControls(state.value)
                } else if (state is DataState<*>) {
                    val fragment = owner as OtpFragment
                    val otpState = state.value as OtpState
                    // activity is a lambda, so requireBaseActivity runs only when a dialog needs
                    // it, and OtpCallback receives the lambda itself rather than an activity.
                    val activity = { fragment.requireBaseActivity() }

                    when (otpState) {
                        is OtpInvalidError -> {
                            fragment.showResendControls(false)
                            BaseActivity.showErrorDialogWithCallback(
                                activity(),
                                fragment.getString(R.string.error),
                                otpState.message,
                                OtpCallback(activity, 7)
                            )
                        }
                        OtpStateCodes.ValidationCodeInvalid -> {
                            fragment.showResendControls(false)
                            activity().showConfirmDialogWithOptions(
                                fragment.getString(R.string.validation_code_invalid),
                                fragment.getString(R.string.please_retry_otp_validation),
                                "",
                                DialogAction.OTP_INVALID_CONFIRM,
                                DialogAction.OTP_INVALID_CANCEL
                            )
                            // After the invalid-code dialog the input is cleared and refocused, so
                            // a new code can be typed straight away.
                            fragment.binding!!.otpInput.text?.clear()
                            fragment.binding!!.otpInput.requestFocus()
                        }
                        OtpStateCodes.Verified -> {
                            // Verified only puts the phone verification button into loading; when
                            // phoneVerification is null nothing happens.
                            fragment.phoneVerification?.setLoading(true)
                        }
                        is OtpAttemptUpdate -> {
                            // The attempt count from the state is copied onto the fragment.
                            fragment.attemptCount = otpState.count
                        }
                        OtpStateCodes.InputLocked -> {
                            // The lock disables the OTP input; nothing in this collector enables
                            // it again.
                            fragment.binding!!.otpInput.isEnabled = false
                        }
                        is OtpResendError -> {
                            // The resend error's confirm handler is a DialogAction value, while
                            // its cancel handler is OtpCallback kind 8.
                            activity().showConfirmDialogWithOptions(
                                fragment.getString(R.string.attention),
                                otpState.message,
                                "",
                                DialogAction.OTP_RESEND_CONFIRM,
                                OtpCallback(activity, 8)
                            )
                        }
                    }
                }
            }
            14 -> {
                // Branch 14. Loading toggles progress; every DataState payload must be a
                // PaymentMessage and goes to handlePaymentMessage.
                val activity = owner as PaymentActivity
                if (state is LoadingState) {
                    activity.toggleProgress(state.value)
                } else if (state is DataState<*>) {
                    handlePaymentMessage(activity, state.value as PaymentMessage)
                }
            }
            15 -> {
                if (state is LoadingState) {
                    // Branch 15. Loading shows or hides the progress container directly rather
                    // than calling toggleProgress.
                    val activity = owner as GreenPayActivity
                    if (state.value) {
                        activity.binding.progressBarContainer.show()
                    } else {
                        activity.binding.progressBarContainer.hide()
                    }
                } else if (state is DataState<*>) {
                    val activity = owner as GreenPayActivity
                    when (val greenPayResult = state.value as GreenPayResult) {
                        is GreenPayError -> {
                            // Error and warning both fall back to the generic error message when
                            // theirs is empty and both use the error title; they differ only in
                            // the callback passed.
                            val defaultMessage = activity.getString(R.string.any_error_message)
                            val errorMessage = if (greenPayResult.message.isNotEmpty())
                                greenPayResult.message
                            else
                                defaultMessage
                            BaseActivity.showErrorDialogWithCallback(
                                activity,
                                activity.getString(R.string.error),
                                errorMessage,
                                GreenPayCallback(activity, 1)
                            )
                        }
                        is GreenPayOperators -> {
                            val list = greenPayResult.operators
                            // The operator name comes from the first element, so an empty list
                            // makes first() throw NoSuchElementException; orEmpty passes "" to
                            // setOperatorLogo when the name is null.
                            val operatorName = (list.first() as OperatorsResult).operatorName
                            activity.binding.operatorText.text = operatorName
                            activity.setOperatorLogo(operatorName.orEmpty())
                            // The whole operator list is stored on the activity through an
                            // unchecked cast to ArrayList<Any>.
                            activity.items = list as ArrayList<Any>
                            Logger.logInfo(activity, "GreenPayActivity", "gsm operators: ${greenPayResult.operators}")
                        }
                        is GreenPayWarning -> {
                            val defaultMessage = activity.getString(R.string.any_error_message)
                            val warningMessage = if (greenPayResult.message.isNotEmpty())
                                greenPayResult.message
                            else
                                defaultMessage
                            BaseActivity.showErrorDialogWithCallback(
                                activity,
                                activity.getString(R.string.error),
                                warningMessage,
                                DialogCallbacks.GREEN_PAY_WARNING
                            )
                        }
                        is GreenPaySuccess -> {
                            val resultData = greenPayResult.data
                            Logger.logInfo(activity, "GreenPayActivity", "openPaymentSuccessDialog")
                            // The order number is written into the view model's paymentInfo before
                            // that object is read for the fragment, so the success fragment gets
                            // the reference number.
                            activity.viewModel.paymentInfo.referenceNumber = resultData.orderNumber
                            Logger.logInfo(activity, "GreenPayActivity", resultData.orderNumber)
                            val paymentInfo: PaymentInfoModel = activity.viewModel.paymentInfo
                            // The success fragment is added over android.R.id.content with a fade
                            // transition and the GREEN_PAY status.
                            ActivityNavigator.addFragment(
                                activity,
                                android.R.id.content,
                                PaymentSuccessFragment.create(paymentInfo, PaymentStatus.GREEN_PAY)
                            ).apply { setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) }.commit()
                        }
                    }
                }
            }
            // Branches 21 to 25 and 27 delegate to the private handlers; branch 26 stays inline.
            21 -> handleSplashState(state)
            22 -> handleTransactionsState(state)
            23 -> handleCardsState(state)
            24 -> handleAddCardState(state)
            25 -> handleBalanceNotifierState(state)
            26 -> {
                // Branch 26. Loading toggles progress; data values reload, report a failure or end
                // the shimmer.
                if (state is LoadingState) {
                    (owner as CardListActivity).toggleProgress(state.value)
                } else if (state is DataState<*>) {
                    val activity = owner as CardListActivity
                    when (state.value as CardListResult) {
                        CardListEvents.CardsUpdated -> {
                            // CardsUpdated asks the view model to fetch the cards again instead of
                            // editing the list here.
                            activity.viewModel.getCards()
                        }
                        CardListEvents.LoadFailed -> {
                            // A load failure shows a dialog whose callback is CardListCallback
                            // kind 1.
                            BaseActivity.showErrorDialogWithCallback(
                                activity,
                                activity.getString(R.string.error),
                                activity.getString(R.string.card_list_error),
                                CardListCallback(activity, 1)
                            )
                        }
                        is CardListLoaded -> {
                            // A loaded list only fades out the shimmer with CardListCallback kind
                            // 2; the result's contents are not read here.
                            activity.binding.shimmerLayout.fadeOut(CardListCallback(activity, 2))
                        }
                    }
                }
            }
            // Any other id, 28 included, is treated as the photo capture screen.
            27 -> handlePhoneVerificationState(state)
            else -> handleCapturePhotoState(state)
        }
    }

    /**
     * Handles each PaymentMessage for branch 14. Most cases log the message name, then show a
     * dialog or change the payment screen; the activity's otpDialog field is filled by the OTP
     * cases and read or cleared by the 3-D Secure, validation-success and wrong-password cases.
     */
    private fun handlePaymentMessage(activity: PaymentActivity, message: PaymentMessage) {
        when (message) {
            PaymentMessages.ContinueToThreeDSecure -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.ContinueToThreeDSecure")
                // An OTP dialog that is still open is dismissed and its reference cleared before
                // the 3-D Secure sheet opens.
                activity.otpDialog?.let {
                    it.dismiss()
                    activity.otpDialog = null
                }
                Logger.logInfo(activity, "PaymentActivity", "openThreeDSecureBottomSheet")
                // The container is made visible and progress hidden before the fragment is put in,
                // and the bottom sheet is expanded last, after the replace is committed.
                activity.binding.threeDSecureLayout.visibility = View.VISIBLE
                val threeDSecureFragment = ThreeDSecureFragment()
                activity.hideProgress()
                activity.supportFragmentManager.beginTransaction()
                    .replace(activity.binding.threeDSecureContainer.id, threeDSecureFragment)
                    .commit()
                activity.bottomSheetBehavior.value.state = BottomSheetBehavior.STATE_EXPANDED
            }
            PaymentMessages.PaymentInformationNotResponse -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.PaymentInformationNotResponse")
                // Information, phone-format and generic errors use PaymentCallback kinds 3, 4 and
                // 5 as their dialog callbacks.
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.payment_information_not_response),
                    activity.getString(R.string.payment_information_not_response_error),
                    PaymentCallback(activity, 3)
                )
            }
            PaymentMessages.PhoneFormatNotValid -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.PhoneFormatNotValid")
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.phone_number_not_valid),
                    activity.getString(R.string.phone_number_not_valid_require_update),
                    PaymentCallback(activity, 4)
                )
            }
            PaymentMessages.UserCardsEmpty -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.UserCardsEmpty")
                // An empty card list and a failed card fetch both fall back to the new card form.
                activity.showNewCardForm()
            }
            PaymentMessages.UserCardsFailedToFetch -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.UserCardsFailedToFetch")
                activity.showNewCardForm()
            }
            PaymentMessages.AnErrorOccurred -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.AnErrorOccurred")
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.any_error_title),
                    activity.getString(R.string.any_error_message),
                    PaymentCallback(activity, 5)
                )
            }
            PaymentMessages.Cancelled3D -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.Cancelled3D")
                // The 3-D Secure sheet is closed before the cancellation dialog appears.
                activity.closeThreeDSecure()
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.three_d_payment_error),
                    activity.getString(R.string.three_d_secure_canceled),
                    DialogAction.THREE_D_CANCELLED
                )
            }
            PaymentMessages.NonLimit -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.NonLimit")
                // Here the dialog is shown first and the 3-D Secure sheet is closed after it.
                activity.showDialogWithCancel(
                    activity.getString(R.string.non_limit_in_card),
                    activity.getString(R.string.not_enought_limit_your_card),
                    DialogAction.NON_LIMIT
                )
                activity.closeThreeDSecure()
            }
            PaymentInterrupted, PaymentMessages.ThreeDSecureDismissed -> {
                // Interruption and sheet dismissal only close the 3-D Secure sheet, with no
                // message.
                activity.closeThreeDSecure()
            }
            PaymentUserMessages.UserNotLogged -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.UserNotLogged")
                Logger.logInfo(activity, "PaymentActivity", "userNotHaveAnySavedCardFlow")
                // The new-card flow flag is set and applied through updatePaymentType, then the
                // save-card checkbox is unchecked and hidden with its label, and the payment-type
                // switch and progress are hidden.
                activity.viewModel.isNewCardFlow = true
                activity.updatePaymentType(activity.viewModel.isNewCardFlow)
                activity.binding.saveCardCheck.isChecked = false
                activity.binding.changePaymentTypeText.hide()
                activity.binding.progressBarContainer.hide()
                activity.binding.saveCardCheck.hide()
                activity.binding.saveCardText.hide()
            }
            PaymentMessages.InvalidUserId -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.InvalidUserId")
                Logger.logInfo(activity, "PaymentActivity", "createInvalidUserDialog")
                // The third argument is the validation button label; the two options go to
                // PaymentCallback kinds 1 and 2.
                activity.showConfirmDialogWithOptions(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.masterpass_invalid_user_id_message),
                    activity.getString(R.string.validation),
                    PaymentCallback(activity, 1),
                    PaymentCallback(activity, 2)
                )
            }
            PaymentMessages.OtpValidationSuccess -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.OtpValidationSuccess")
                // The dialog is dismissed and cleared before continuePayment; the safe call makes
                // a missing dialog a no-op.
                activity.otpDialog?.dismiss()
                activity.otpDialog = null
                activity.viewModel.continuePayment()
            }
            PaymentMessages.CardNumberInvalid -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.CardNumberInvalid")
                activity.showErrorMessage(
                    activity.getString(R.string.error),
                    activity.getString(R.string.card_number_invalid)
                )
            }
            is PaymentNotPossibleNow -> {
                Logger.logInfo(
                    activity,
                    "PaymentActivity",
                    "PaymentMessages.PaymentNotPossibleNow message : " + message.message
                )
                // The message's own text is shown under the attention title.
                activity.showErrorMessage(activity.getString(R.string.attention), message.message)
            }
            is CommitFailed -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.CommitFailed")
                // A commit failure shows the message's text with DialogAction.COMMIT_FAILED as
                // callback.
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.error),
                    message.message,
                    DialogAction.COMMIT_FAILED
                )
            }
            PaymentMessages.CommitSuccess -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.CommitSuccess")
                Logger.logInfo(activity, "PaymentActivity", "openPaymentSuccessDialog")
                // paymentInfo is built before the lifecycle check, so it is created even when the
                // fragment is not added.
                val paymentInfo: PaymentInfoModel = activity.viewModel.createPaymentInfo()
                Intent("event_payment_status").putExtra("payment_status", "payment_success")
                // The success fragment is added only while the activity is STARTED or RESUMED. In
                // any other state nothing is shown, and a non-fatal exception that names the
                // current state is recorded in Crashlytics.
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                ) {
                    val errorText =
                        "PaymentActivity.openPaymentSuccessDialog() --> add fragment error. State control failed. Activity.lifecycleState == " +
                            activity.lifecycle.currentState + " "
                    // The exception is only recorded through Crashlytics, not thrown, so the app
                    // keeps running without the success screen.
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException(errorText))
                } else {
                    ActivityNavigator.addFragment(
                        activity,
                        android.R.id.content,
                        PaymentSuccessFragment.newInstance(paymentInfo)
                    ).apply { setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) }.commit()
                }
            }
            PaymentMessages.CardNotSelected -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.CardNotSelected")
                activity.showErrorMessage(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.please_select_payment_card)
                )
            }
            PaymentMessages.ContinueToOtpVerification, PaymentMessages.ContinueToOtp -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.ContinueToOtp")
                // A fresh OtpVerificationDialog is stored on the activity before it is shown, so
                // later messages can reach it; its presenter wraps the activity.
                // LinkAccountRequest below opens the same dialog under the same tag.
                val otpDialog = OtpVerificationDialog()
                activity.otpDialog = otpDialog
                otpDialog.presenter = PaymentActivityHolder(activity)
                otpDialog.show(activity.supportFragmentManager, "PaymentOtpDialog")
            }
            PaymentMessages.UserAccountNotLinked -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.UserAccountNotLinked")
                // The new card form is shown behind the link question, whose yes and cancel
                // handlers are PaymentCallback kinds 8 and 9.
                activity.showNewCardForm()
                activity.showConfirmDialogWithOptions(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.you_want_link_masterpass_account),
                    activity.getString(R.string.yes),
                    PaymentCallback(activity, 8),
                    PaymentCallback(activity, 9)
                )
            }
            PaymentMessages.LinkAccountRequest -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.LinkAccountRequest")
                val otpDialog = OtpVerificationDialog()
                activity.otpDialog = otpDialog
                otpDialog.presenter = PaymentActivityHolder(activity)
                otpDialog.show(activity.supportFragmentManager, "PaymentOtpDialog")
            }
            PaymentUserMessages.WrongPassOtp -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.WrongPassOtp")
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.wrong_pass),
                    activity.getString(R.string.please_enter_sent_your_phone_password),
                    DialogAction.WRONG_PASS
                )
                // If the OTP dialog is still open, its password field is cleared and re-enabled,
                // its button leaves loading and its info line shows the invalid-code text, ready
                // for another try.
                val otpDialog = activity.otpDialog
                if (otpDialog != null) {
                    otpDialog.binding.otpPassword.text?.clear()
                    (otpDialog.binding.verificationButton as AsisLoadingButton).setLoading(false)
                    otpDialog.binding.otpPassword.isEnabled = true
                    otpDialog.binding.infoText.text = otpDialog.getString(R.string.validation_code_invalid)
                }
            }
            PaymentMessages.OtpTriedLimit -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.OtpTriedLimit")
                activity.showErrorMessage(
                    activity.getString(R.string.error),
                    activity.getString(R.string.already_tried_max_limit_otp)
                )
            }
            PaymentMessages.DeleteCardFailed -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.DeleteCardFailed")
                // A delete failure uses DialogCallbacks.DELETE_CARD_FAILED as the dialog callback.
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.error),
                    activity.getString(R.string.delete_card_error),
                    DialogCallbacks.DELETE_CARD_FAILED
                )
            }
            is DeleteCardSuccess -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.DeleteCardSuccess")
                // A delete success shows a success dialog whose callback is PaymentCallback kind
                // 6.
                activity.showSuccessDialogWithCallback(
                    activity.getString(R.string.success),
                    activity.getString(R.string.delete_card_success),
                    true,
                    PaymentCallback(activity, 6)
                )
            }
            PaymentMessages.ResendOtpFailed -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.ResendOtpFailed")
                BaseActivity.showErrorDialogWithCallback(
                    activity,
                    activity.getString(R.string.error),
                    activity.getString(R.string.sms_code_not_send_please_try_again_later),
                    DialogAction.RESEND_OTP_FAILED
                )
            }
            PaymentMessages.TokenExpired -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.TokenExpired")
                // An expired token shows an error message with no callback.
                activity.showErrorMessage(
                    activity.getString(R.string.error),
                    activity.getString(R.string.token_error_token_expired)
                )
            }
            PaymentMessages.OneTimePassLimit -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.OneTimePassLimit")
                activity.showWarningDialog(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.one_time_pass_limit)
                )
            }
            is OtherError -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.OtherError message : " + message.message)
                activity.showErrorMessage(activity.getString(R.string.error), message.message)
            }
            PaymentMessages.MaxCardAdded -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.MaxCardAdded")
                activity.showWarningDialog(
                    activity.getString(R.string.warning),
                    activity.getString(R.string.you_reached_max_card_add_size)
                )
            }
            PaymentMessages.UnlinkRequired -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.UnlinkRequired")
                val model: PaymentViewModel = activity.viewModel
                // unlinkAccount runs in viewModelScope on the view model's io dispatcher, so its
                // lifetime follows the view model rather than the activity.
                model.viewModelScope.launch(model.dispatchers.io()) {
                    model.unlinkAccount()
                }
            }
            PaymentMessages.UnlinkSuccess -> {
                Logger.logInfo(activity, "PaymentActivity", "PaymentMessages.UnlinkSuccess")
                // After an unlink succeeds the payment continues through the view model.
                activity.viewModel.continuePayment()
            }
            PaymentMessages.Idle -> {
            }
        }
    }

    /**
     * Public handler for FeedbackMessage values, chosen by branchId: 1 and 5 forward the message
     * to the activity's handleState, 12 drives the change-password screen, and any other id, 19
     * included, is treated as the register screen. ErrorFeedback's show flag toggles progress in
     * branches 5 and 12.
     */
    fun handleFeedbackMessage(fbstate: FeedbackMessage) {
        when (branchId) {
            1 -> {
                // In branch 1 both error and success results pass their message, cast to UiState,
                // to the same handleState; ErrorFeedback is ignored.
                when (fbstate) {
                    is ErrorResult2 -> {
                        (owner as CardLoadBalanceSelectActivity).handleState(fbstate.message as UiState)
                    }
                    is ErrorFeedback -> {
                    }
                    is FormSentSuccess -> {
                        (owner as CardLoadBalanceSelectActivity).handleState(fbstate.message as UiState)
                    }
                }
            }
            5 -> {
                // Branch 5 follows the same pattern with EmitterState casts, and
                // ErrorFeedback.show switches the progress on or off.
                when (fbstate) {
                    is ErrorResult2 -> {
                        (owner as CardOptionsActivity).handleState(fbstate.message as EmitterState)
                    }
                    is ErrorFeedback -> {
                        val activity = owner as CardOptionsActivity
                        if (fbstate.show) {
                            activity.showProgress()
                        } else {
                            activity.hideProgress()
                        }
                    }
                    is FormSentSuccess -> {
                        (owner as CardOptionsActivity).handleState(fbstate.message as EmitterState)
                    }
                }
            }
            12 -> {
                // with(owner) makes the calls below run on the ChangePasswordActivity.
                with(owner as ChangePasswordActivity) {
                    when (fbstate) {
                        is ErrorResult2 -> {
                            // Failure values must be ChangePasswordEvent.Error; their message is
                            // shown as is.
                            val failed = fbstate.message as ChangePasswordEvent.Error
                            showErrorMessage(getString(R.string.error), failed.message)
                        }
                        is ErrorFeedback -> {
                            if (fbstate.show) {
                                showProgress()
                            } else {
                                hideProgress()
                            }
                        }
                        is FormSentSuccess -> {
                            // Closing the success dialog closes the screen.
                            showSuccessDialogWithCallback(
                                getString(R.string.success),
                                getString(R.string.your_password_renewed),
                                true
                            ) { finish() }
                        }
                    }
                }
            }
            else -> {
                // Progress is hidden for every message before its type is checked, including
                // ErrorFeedback, which does nothing else.
                val activity = owner as RegisterActivity
                activity.hideProgress()
                when (fbstate) {
                    is ErrorResult2 -> {
                        // message!! throws NullPointerException if the message is null; errors and
                        // successes both go to handleRegisterResult.
                        activity.handleRegisterResult(fbstate.message!!)
                    }
                    is ErrorFeedback -> {
                    }
                    is FormSentSuccess -> {
                        activity.handleRegisterResult(fbstate.message!!)
                    }
                }
            }
        }
    }

    /**
     * The FlowCollector entry point. Each value is routed by branchId only, and the casts rely on
     * each branch's flow emitting the matching type.
     */
    override suspend fun emit(value: Any?) {
        when (branchId) {
            0 -> {
                // Forwards DataStore data to the wrapped collector and rethrows its failures
                val collector = owner as FlowCollector<Any?>
                // Read and final exceptions are rethrown to the collecting coroutine, which ends
                // collection; an uninitialized state throws IllegalStateException. Only StoreData
                // reaches the wrapped collector.
                when (val storeState = value as StoreState) {
                    is StoreReadException -> throw storeState.readException
                    is StoreFinal -> throw storeState.finalException
                    is StoreData -> collector.emit(storeState.value)
                    is StoreUninitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            // 19 lands in handleFeedbackMessage's register fallback.
            1, 5, 12, 19 -> handleFeedbackMessage(value as FeedbackMessage)
            // 28 lands in handleViewState's photo capture fallback.
            2, 3, 4, 6, 8, 9, 10, 11, 14, 15, 21, 22, 23, 24, 25, 26, 27, 28 ->
                handleViewState(value as ViewState)
            7 -> {
                // Branch 7. A non-null list fills the past feedback list; a null value shows the
                // not-found error dialog with PastFeedbackCallback kind 2.
                val forms = value as List<*>?
                if (forms != null) {
                    val activity = owner as PastFeedbackFormsActivity
                    val recyclerView = activity.binding.list
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    val viewModel: PastFeedbackViewModel = activity.viewModel
                    // The status is the FeedbackStatus entry whose value equals the session
                    // language; if none matches, !! throws NullPointerException.
                    val status = FeedbackStatus.entries.find {
                        it.value == viewModel.sessionStore.getLanguage()
                    }!!
                    recyclerView.adapter = MixedListAdapter(forms as List<PastFeedbackForm>, status)
                } else {
                    val activity = owner as PastFeedbackFormsActivity
                    BaseActivity.showErrorDialogWithCallback(
                        activity,
                        activity.getString(R.string.error),
                        activity.getString(R.string.past_feedback_form_not_found),
                        PastFeedbackCallback(activity, 2)
                    )
                }
            }
            13 -> {
                // Branch 13. Loading shows progress; loaded and empty both hide it, then show
                // either the list or the error text.
                val pastReportsState = value as PastReportsState
                val activity = owner as PastReportsActivity
                when (pastReportsState) {
                    PastReportsLoading -> activity.showProgress()
                    is PastReportsLoaded -> {
                        // The error text is hidden before the adapter is set and the recycler
                        // shown.
                        activity.hideProgress()
                        val loadedList = pastReportsState.reports
                        activity.binding.errorText.hide()
                        // The rows keep the activity's CallbackAdapter2 (kind 17).
                        val adapter = PastReportsAdapter(loadedList, CallbackAdapter2(activity, 17))
                        activity.binding.pastReportsRecycler.layoutManager = LinearLayoutManager(activity)
                        activity.binding.pastReportsRecycler.adapter = adapter
                        activity.binding.pastReportsRecycler.show()
                    }
                    PastReportsEmpty -> {
                        // An empty result hides the list and shows the error text in its place.
                        activity.hideProgress()
                        activity.binding.pastReportsRecycler.hide()
                        activity.binding.errorText.show()
                    }
                }
            }
            16 -> {
                // Branch 16. The stored-card states drive the shimmer, the list and the result
                // dialogs.
                val cardListState = value as StoredCardsState
                val activity = owner as StoredPaymentCardsActivity
                when (cardListState) {
                    StoredCardDeleted -> {
                        activity.hideProgress()
                        // The success text is a fixed string literal rather than a resource; the
                        // dialog callback is StoredCardCallback kind 1.
                        activity.showSuccessDialogWithCallback(
                            activity.getString(R.string.success),
                            "Kart\u0131n\u0131z ba\u015far\u0131 ile silindi.",
                            true,
                            StoredCardCallback(activity, 1)
                        )
                    }
                    is StoredCardsLoaded -> {
                        // Rows report through CallbackAdapter2 kind 19.
                        val adapter = StoredCardsAdapter(cardListState.cards, CallbackAdapter2(activity, 19))
                        val cardsRecycler = activity.binding.cardsRecycler
                        cardsRecycler.layoutManager = LinearLayoutManager(activity)
                        cardsRecycler.adapter = adapter
                        // The shimmer is stopped and set to GONE, so it takes no layout space once
                        // the cards show.
                        activity.binding.shimmerLayout.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        activity.binding.cardsRecycler.show()
                    }
                    is StoredCardsError -> {
                        activity.hideProgress()
                        BaseActivity.showErrorDialogWithCallback(
                            activity,
                            activity.getString(R.string.error),
                            cardListState.message,
                            StoredCardCallback(activity, 2)
                        )
                    }
                    StoredCardsLoading -> {
                        // INVISIBLE keeps the error text's layout space while the shimmer runs,
                        // and the recycler is hidden until cards load.
                        activity.binding.errorMessageText.invisible()
                        activity.binding.cardsRecycler.hide()
                        activity.binding.shimmerLayout.apply {
                            visibility = View.VISIBLE
                            startShimmer()
                        }
                    }
                    StoredCardsEmpty -> {
                        // On an empty result the shimmer is removed first, then the error dialog
                        // with StoredCardCallback kind 3 is shown.
                        activity.binding.shimmerLayout.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        BaseActivity.showErrorDialogWithCallback(
                            activity,
                            activity.getString(R.string.error),
                            activity.getString(R.string.no_saved_payment_card_found),
                            StoredCardCallback(activity, 3)
                        )
                    }
                    StoredCardsProgress -> {
                        // This state only shows the blocking progress.
                        activity.showProgress()
                    }
                }
            }
            17 -> {
                // Branch 17. A null plan is ignored, leaving the list as it was.
                val currentItineraryList = value as Plan?
                if (currentItineraryList != null) {
                    val fragment = owner as SelectPlanFragment
                    val planRecycler = fragment.binding!!.planRecycler
                    planRecycler.layoutManager = LinearLayoutManager(planRecycler.context)
                    val itineraries = currentItineraryList.itineraries
                    // itineraries is cast unchecked to ArrayList<Any> and throws if it is another
                    // type; selection goes to a PlanSelectionHandler for the fragment.
                    planRecycler.adapter = CardAndPlanAdapter(
                        itineraries as ArrayList<Any>,
                        PlanSelectionHandler(fragment)
                    )
                }
            }
            18 -> {
                // Branch 18. Fills the profile fields from the login model.
                val initDataModel = value as LogonModel
                val fragment = owner as ProfileFragment
                fragment.binding.apply {
                    // The user id is shown through toString, and the name as first and last name
                    // joined by one space, e.g. "A" and "B" give "A B".
                    kodText.text = initDataModel.userUID.toString()
                    nameText.text = "${initDataModel.userFName} ${initDataModel.userLName}"
                    // The login model carries no birth date or address, so these stay empty.
                    birthDateText.text = ""
                    addressText.text = ""
                }
            }
            20 -> {
                // Branch 20. Loading swaps the form and back button for the progress bar; the two
                // results hand over to showResult with false or true.
                when (value as SendResult) {
                    ReportIssueLoading -> {
                        val dialog = owner as ReportIssueDialog
                        dialog.getBinding().reportIssueViewContainer.hide()
                        dialog.getBinding().backIconButton.hide()
                        dialog.getBinding().progressBar.show()
                    }
                    is SendFailedStatus -> {
                        (owner as ReportIssueDialog).showResult(false)
                    }
                    SendSuccessStatus -> {
                        (owner as ReportIssueDialog).showResult(true)
                    }
                }
            }
            else -> {
                // Any branchId not listed above ends here, with the value read as a nullable QR
                // string.
                val qrText = value as String?
                if (qrText != null) {
                    val fragment = owner as QrShowFragment
                    Logger.logInfo(
                        fragment,
                        "QrShowFragment",
                        "setQrView Qr Code Generating from string : $qrText"
                    )

                    // For any non-null text the image and info text are shown and the error hidden
                    // first; the empty-text and failure paths then set the error text and call
                    // showQrState.
                    fragment.binding!!.qrImage.show()
                    fragment.binding!!.errorMessage.hide()
                    fragment.binding!!.littleInfoText.show()

                    if (qrText.isNotEmpty()) {
                        val qrImage = fragment.binding!!.qrImage
                        try {
                            // ZXing encodes the text as a QR bitmap of 820 by 820 pixels.
                            qrImage.setImageBitmap(BarcodeEncoder().encodeBitmap(qrText, BarcodeFormat.QR_CODE, 820, 820))
                            Logger.logInfo(
                                qrImage,
                                "QrShowFragment",
                                "setQrView Qr Code Generated, showing on screen"
                            )
                        } catch (wex: WriterException) {
                            // An encoding failure is logged with its message, the error text is
                            // set and showQrState is called.
                            Logger.logInfo(
                                qrImage,
                                "QrShowFragment",
                                "setQrView Qr Code Generation Failed ${wex.message}"
                            )
                            fragment.binding!!.errorMessage.text =
                                qrImage.context.getString(R.string.error_with_generating_qr)
                            fragment.showQrState()
                            wex.printStackTrace()
                        }
                    } else {
                        // An empty string shows the message that there is no QR code and the
                        // camera should be used.
                        fragment.binding!!.errorMessage.text = fragment.getString(R.string.no_qr_code_use_camera)
                        fragment.showQrState()
                    }
                } else {
                    val fragment = owner as QrShowFragment
                    // A null value shows the check-network message instead.
                    fragment.binding!!.errorMessage.text = fragment.getString(R.string.qr_cant_load_check_network)
                    fragment.showQrState()
                }
            }
        }
    }
}
