/*
 * A single flow collector whose mode sets how emitted values update a ConnectionErrorActivity.
 * Mode 0 handles UI events, mode 1 handles pass-info view states, and any other mode treats the
 * value as a Boolean restart signal. Values are cast without checks, so each instance must collect
 * a flow that emits the type its mode expects, or emit throws ClassCastException.
 */
package unnamed

import android.content.Intent
import com.evsaro.baseapp.ui.common.connection.ConnectionErrorActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

class ConnectionErrorCollector2(
    private val activity: ConnectionErrorActivity,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as UiEvent
                activity.viewModel.consumeEvent()
                // Offline status events open a dialog with the formatted amount and a reconnect
                // notice. Every other event goes to handleVirtualCardMessage.
                if (event !is OfflineStatusEvent) {
                    activity.handleVirtualCardMessage(event)
                } else {
                    activity.showVirtualCardDialog(DialogInfo(
                        formatCurrency(event.amount),
                        activity.getString(R.string.offline_pass_not_valid_please_reconnect)
                    ))
                }

                // After a successful transaction, the remaining count is read again from the
                // repository, whose cast fails unless it is a VirtualCardRepository. When the QR
                // feature is enabled, the button is hidden at 0 and shown for any other count.
                if (event is TransactionSuccessEvent) {
                    val tripCount = (activity.viewModel.cardRepository as VirtualCardRepository).getRemainingPassCount()
                    activity.binding.remainingPassCount.setText(tripCount.toString())

                    if ((activity.applicationContext as BaseApplication).appMenu.hasFeature(
                            FeatureType.CUSTOMER_PRESENTED_QR
                        )
                    ) {
                        if (tripCount == 0) {
                            ViewUtils2.hideView(activity.binding.qrShowButton)
                        } else {
                            ViewUtils2.showView(activity.binding.qrShowButton)
                        }
                    }
                }
            }
            1 -> {
                val viewState = value as ViewState
                // Only a DataState holding a PassInfo changes the screen. The QR button is only
                // ever shown here, never hidden, so a passCount of 0 leaves its earlier visibility
                // as it was.
                if (viewState is DataState) {
                    val state = viewState.data as PassInfo?

                    if (state is PassInfo) {
                        activity.binding.remainingPassCount.setText(state.passCount.toString())
                        ViewUtils2.revealView(activity.binding.passInfoText)
                        ViewUtils2.revealView(activity.binding.remainingPassCount)

                        if ((activity.applicationContext as BaseApplication).appMenu.hasFeature(
                                FeatureType.CUSTOMER_PRESENTED_QR
                            ) && state.passCount != 0
                        ) {
                            ViewUtils2.showView(activity.binding.qrShowButton)
                        }
                    }
                }
            }
            else -> {
                // Null and false do nothing. True relaunches SplashActivity and finishes this
                // activity.
                if ((value as Boolean?) == true) {
                    activity.getRouter()
                    NavigationUtils.startActivity(activity, Intent(activity, SplashActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
