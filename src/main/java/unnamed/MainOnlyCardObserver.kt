package unnamed

import android.view.View
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector serves several flows. caseIndex fixes the type emit casts to, so a mismatched
 * index throws ClassCastException.
 */
class MainOnlyCardObserver(
    private val activity: MainOnlyCardActivity,
    private val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null result shows no popup.
                val result = value as StartPopUpResult?
                result?.let {
                    val dialog = PopupDialog()
                    // Missing popup fields are passed as empty strings.
                    PopupDialog.showPopup(dialog, activity.supportFragmentManager,
                        it.imageUrl ?: "",
                        it.directUrl ?: "",
                        it.messageTitle ?: "",
                        it.messageBody ?: "",
                        it.directUrlButtonText ?: ""
                    )
                    dialog.listener = PopupClickListener(activity, it, 1)
                }
            }
            1 -> {
                val logon = value as LogonModel?

                if (logon == null) {
                    // A guest gets an empty card pager, the case 1 QR action and no pay-with-QR
                    // shortcut.
                    activity.setupCardPager(listOf())

                    activity.binding.qrReadButton.setOnClickListener(
                        MainOnlyCardClickListener(activity, 1)
                    )
                    activity.removePayWithQrShortcut()
                }

                // Rebound on every logon value, so the menu handler always sees the current logon,
                // or null for a guest.
                activity.binding.toolbar.setOnMenuItemClickListener(
                    CallbackDispatcher(18, logon, activity)
                )

                (activity.binding.navMenuList.adapter as? NavMenuListAdapter)?.let { adapter ->
                    if (logon == null) {
                        adapter.updateItemState(NavMenuGroup.GUEST, false)
                        adapter.updateItemState(NavMenuGroup.MEMBER, false)
                        adapter.updateItemState(NavMenuGroup.ANONYMOUS, true)

                    } else {
                        adapter.updateItemState(NavMenuGroup.ANONYMOUS, false)
                        adapter.updateItemState(NavMenuGroup.MEMBER, true)
                        adapter.updateItemState(NavMenuGroup.GUEST, true)
                    }
                }
            }
            2 -> {
                val state = value as ViewState?
                when (state) {
                    is LoadingState -> activity.toggleProgress(state.show)
                    is DataState<*> -> when (val data =
                        state.data as QrReadResult?) {
                        // After logout the cards and the balance label are cleared.
                        LogoutCompletedEvent.cleared -> {
                            activity.setupCardPager(listOf())
                            activity.binding.qrReadButtonVirtualCardBalance.text = ""
                        }

                        // Without a card the QR button uses case 0, and the shortcut is removed.
                        LogoutCompletedEvent.noCard -> {
                            activity.binding.qrReadButton.setOnClickListener(
                                MainOnlyCardClickListener(activity, 0)
                            )
                            activity.removePayWithQrShortcut()
                        }

                        is CardLoaded -> {
                            val card = data.card
                            // A null amount leaves the balance label empty.
                            activity.binding.qrReadButtonVirtualCardBalance.text = card.currentAmount
                                ?.let { amount -> formatCurrency(amount) } ?: ""
                            activity.binding.qrReadButtonVirtualCardBalance.visible()
                            activity.binding.qrReadButton.setOnClickListener(
                                MainOnlyCardClickListener(activity, 9)
                            )
                            activity.addPayWithQrShortcut()
                        }

                        LogoutCompletedEvent.cancelFailed -> {
                            activity.showErrorMessage(
                                activity.getString(R.string.error),
                                activity.getString(R.string.virtual_card_cancel_error_please_try_again_later)
                            )
                        }

                        LogoutCompletedEvent.cancelled -> {
                            BaseActivity.showSuccessDialog(
                                activity,
                                activity.getString(R.string.success),
                                activity.getString(R.string.virtual_card_canceled)
                            )
                            activity.binding.navigationView.menu.findItem(R.id.nav_cancel_virtual_card).isVisible =
                                false
                        }
                    }
                }
            }
            3 -> {
                // Unchecked cast: the element types are not verified here.
                val list = value as List<VirtualCard>
                activity.setupCardPager(list)
            }
            4 -> {
                val visible = value as Boolean

                // While loading, the shimmer replaces the pager and the QR button.
                if (visible) {
                    activity.binding.shimmerLayout.apply {
                        visibility = View.VISIBLE
                        b()
                    }
                    activity.binding.cardsViewPager.visibility = View.GONE
                    activity.binding.qrReadButton.visibility = View.GONE

                } else {
                    activity.binding.shimmerLayout.apply {
                        c()
                        // INVISIBLE rather than GONE, so the shimmer keeps its layout space.
                        visibility = View.INVISIBLE
                    }
                    activity.binding.cardsViewPager.visibility = View.VISIBLE

                    val flavorAwareApp = activity.applicationContext as Application
                    // With VIRTUAL_CARD off, the QR button is disabled instead of made visible.
                    if (!flavorAwareApp.featureFlags.isFeatureEnabled(FeatureType.VIRTUAL_CARD)) {
                        activity.binding.qrReadButton.disable()
                    } else {

                        activity.binding.qrReadButton.visible()
                    }
                }
            }
            else -> {
                // Every other index treats the value as a UiEvent. The message is handled first,
                // then a balance change updates the card adapter.
                val uiEvent = value as UiEvent?
                activity.handleVirtualCardMessage(uiEvent)
                when (uiEvent) {
                    is VirtualCardBalanceChanged ->
                        (activity.binding.cardsViewPager.adapter as? CardListAdapter)
                            ?.updateBalance(uiEvent.currentBalance)
                    else -> Unit
                }
            }
        }
    }

}
