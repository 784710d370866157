/*
 * Handles three flows of QrReadActivity, chosen by mode. Mode 0 takes view states: loading locks
 * paging and the first tab, and each QrReadSource result maps to a dialog, a scanner action or, on
 * success, an activity result. Mode 1 shows a VirtualCard's formatted balance. Any other mode
 * takes a Boolean that switches QR tabs when the app menu offers customer-presented QR. All
 * branches touch views through the activity.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.coreapp.R
import com.evsaro.virtualcard.models.VirtualCard
import kotlinx.coroutines.flow.FlowCollector

class QrReadActivityCollector(
    private val mode: Int,
    private val activity: QrReadActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a ViewState becomes null here and matches neither branch
                // below, so it is ignored.
                val event = value as? ViewState
                with(activity) {
                    if (event is LoadingState) {
                        val state = event
                        // Swiping pages and tapping the first tab are both blocked while loading,
                        // so the page cannot change until loading is false again.
                        binding.viewPager.isUserInputEnabled = !state.loading
                        binding.tabLayout.getTabAt(0)?.view?.isClickable = !state.loading
                    } else if (event is DataState<*>) {
                        // The data is cast to QrReadSource and matched on its constant values and
                        // on the QrPassSuccess and QrPassError types; a value matching none of
                        // them does nothing.
                        when (val item = event.data as QrReadSource) {
                            QrReadRequest.DISMISS -> {
                                // The scanner is optional, so DISMISS and SHOW_INFO do nothing
                                // while qrScanner is null.
                                qrScanner?.dismiss()
                            }

                            QrReadRequest.SHOW_INFO -> {
                                qrScanner?.showQrInfo(
                                    supportFragmentManager
                                )
                            }

                            QrReadRequest.INVALID_QR -> {
                                // INVALID_QR, SEND_ERROR and WRONG_CITY each show the virtual card
                                // dialog with an empty amount and a fixed message string.
                                showVirtualCardDialog(
                                    VirtualCardPassData(
                                        "",
                                        getString(R.string.invalid_qr)
                                    )
                                )
                            }

                            QrReadRequest.SEND_ERROR -> {
                                showVirtualCardDialog(
                                    VirtualCardPassData(
                                        "",
                                        getString(R.string.qr_sent_error)
                                    )
                                )
                            }

                            QrReadRequest.CARD_NOT_FETCHED -> {
                                // Unlike the other failures, this one uses the shared error
                                // dialog, with QrReadCallback mode 1 as its callback.
                                BaseActivity.showErrorDialogWithCallback(
                                    activity = activity,
                                    title = activity.getString(R.string.error),
                                    message = activity.getString(R.string.virtual_card_not_fetch_please_try_again),
                                    callback = QrReadCallback(
                                        activity = activity,
                                        mode = 1
                                    )
                                )
                            }

                            is QrPassSuccess -> {
                                // Only the success branch sets an activity result, and it does so
                                // before the dialog is shown.
                                setResult(10045)
                                val success =
                                    item
                                // The success dialog takes its title from the result, shows the
                                // result's message in the amount slot, and passes the flag on as
                                // isTransfer.
                                showVirtualCardDialog(
                                    VirtualCardPassData(
                                        amount = success.message,
                                        title = success.title,
                                        isSuccess = true,
                                        errorText = getString(R.string.qr_pass_success),
                                        isTransfer = success.flag
                                    )
                                )
                            }

                            is QrPassError -> {
                                val qrPassError =
                                    item
                                // An error shows the current balance as the amount, plus its
                                // message or an empty string when the message is null.
                                showVirtualCardDialog(VirtualCardPassData(qrPassError.currentMoney, qrPassError.message.orEmpty()))
                            }

                            QrReadRequest.OFFLINE_TOKEN_MISSING -> {
                                // When a wait is required, the user is told to retry after a few
                                // minutes. Otherwise a warning reports the missing offline token,
                                // with QrReadCallback mode 2 as its callback.
                                if (CoroutineLauncher.waitRequired) {
                                    showVirtualCardDialog(
                                        VirtualCardPassData(
                                            "",
                                            getString(R.string.please_try_again_after_wait_few_minutes)
                                        )
                                    )
                                } else {
                                    showWarningDialogWithCallback(
                                        title = getString(R.string.attention),
                                        message = getString(R.string.qr_offline_token_not_found_error),
                                        callback = QrReadCallback(
                                            activity = activity,
                                            mode = 2
                                        )
                                    )
                                }
                            }

                            QrReadRequest.WRONG_CITY -> {
                                showVirtualCardDialog(
                                    VirtualCardPassData(
                                        "",
                                        getString(R.string.wrong_city_qr)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Values that are not a VirtualCard are skipped; otherwise the balance label shows the
            // formatted card balance.
            1 -> {
                (value as? VirtualCard)?.let {
                    activity.binding.balance.text =
                        it.balance.formatCurrency()
                }
            }

            else -> {
                // Nothing happens unless the app menu has the CUSTOMER_PRESENTED_QR feature. Then
                // true posts UiRunnable mode 14 to the UI thread, false selects the show-QR tab,
                // and null does nothing.
                val enabled = value as Boolean?
                if ((activity.applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.CUSTOMER_PRESENTED_QR)) {
                    if (enabled == true) {
                        activity.runOnUiThread(UiRunnable(activity, 14))
                    } else if (enabled == false) {
                        activity.selectShowQrTab()
                    }
                }
            }
        }
    }
}
