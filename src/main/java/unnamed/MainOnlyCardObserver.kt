/*
 * Reacts to values from several flows of the main card screen and picks the handler by the
 * caseIndex fixed at construction, not by the value's type. Each branch casts the value to the
 * type it expects, so an instance must only receive the flow that matches its index, or the cast
 * throws. The branches show a start-up pop-up, switch the login-dependent QR button, toolbar and
 * menu items, handle loading and virtual-card events, fill the card pager and toggle a shimmer
 * placeholder. Any index other than 0 to 4 passes the event to the activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

class MainOnlyCardObserver(
    private val activity: MainOnlyCardActivity,
    private val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null result shows nothing, and a null text field is passed to the dialog as an
                // empty string.
                val result = value as StartPopUpResult?
                result?.let {
                    val dialog = PopUpDialog()
                    dialog.show(activity.supportFragmentManager,
                        it.imageUrl ?: "",
                        it.directUrl ?: "",
                        it.messageTitle ?: "",
                        it.messageBody ?: "",
                        it.directUrlButtonText ?: ""
                    )
                    dialog.popUpListener = object : PopUpDialog.PopUpListener {
                        override fun onButton(str: String?) {
                            // Only web links are opened.
                            if (str != null && (str.contains("http://") || str.contains("https://"))) {
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(str)))
                            }
                        }
                    }
                }
            }
            1 -> {
                // A null logon empties the pager, gives the QR button listener index 1 and removes
                // the pay-with-QR shortcut. The toolbar and menu steps below run in both cases.
                val logon = value as LogonModel?

                if (logon == null) {
                    activity.setupCardPager(listOf())

                    activity.binding.qrReadButton.setOnClickListener(
                        MainOnlyCardClickListener(activity, 1)
                    )
                    activity.removePayWithQrShortcut()
                }

                // The toolbar handler is rebuilt on every emission, so it always holds the latest
                // logon, null included.
                activity.binding.toolbar.setOnMenuItemClickListener(
                    CallbackDispatcher(18, logon, activity)
                )

                (activity.binding.navigationMenu.adapter as? NavMenuAdapter)?.let { adapter ->
                    if (logon == null) {
                        // This runs only when the menu adapter is a NavMenuAdapter, and the
                        // updates are skipped otherwise. Without a logon, Login is set true and
                        // Profile and Logout false, and the else branch does the reverse.
                        adapter.updateItemState(NavDestination.Logout, false)
                        adapter.updateItemState(NavDestination.Profile, false)
                        adapter.updateItemState(NavDestination.Login, true)

                    } else {
                        adapter.updateItemState(NavDestination.Login, false)
                        adapter.updateItemState(NavDestination.Profile, true)
                        adapter.updateItemState(NavDestination.Logout, true)
                    }
                }
            }
            2 -> {
                // Loading states only toggle the progress indicator. Data states have their data
                // cast to UiEvent and matched against the main events. A null state, any other
                // state or any unmatched event does nothing.
                val state = value as ViewState?
                when (state) {
                    is LoadingState -> activity.toggleProgress(state.isLoading)
                    is DataState<*> -> when (val data =
                        state.data as UiEvent?) {
                        // Logout empties the card pager and clears the balance label.
                        MainEvent.LogoutCompleted -> {
                            activity.setupCardPager(listOf())
                            activity.binding.qrReadButtonVirtualCardBalance.text = ""
                        }

                        // Without a virtual card, the QR button gets listener index 0 and the
                        // shortcut is removed, as in the no-logon path but with a different index.
                        MainEvent.NoVirtualCard -> {
                            activity.binding.qrReadButton.setOnClickListener(
                                MainOnlyCardClickListener(activity, 0)
                            )
                            activity.removePayWithQrShortcut()
                        }

                        is MainEvent.VirtualCardLoaded -> {
                            val card = data.card
                            // A null currentAmount leaves the label empty; otherwise it shows
                            // formatCurrency of the amount. The label is then made visible, the QR
                            // button gets index 9 and the shortcut is added.
                            activity.binding.qrReadButtonVirtualCardBalance.text = card.currentAmount
                                ?.let { amount -> formatCurrency(amount) } ?: ""
                            activity.binding.qrReadButtonVirtualCardBalance.visible()
                            activity.binding.qrReadButton.setOnClickListener(
                                MainOnlyCardClickListener(activity, 9)
                            )
                            activity.addPayWithQrShortcut()
                        }

                        MainEvent.CancelFailed -> {
                            activity.showErrorMessage(
                                activity.getString(R.string.error),
                                activity.getString(R.string.virtual_card_cancel_error_please_try_again_later)
                            )
                        }

                        MainEvent.Cancelled -> {
                            activity.showSuccessDialog(
                                activity.getString(R.string.success),
                                activity.getString(R.string.virtual_card_canceled)
                            )
                            // Hides the cancel-virtual-card menu entry once the cancel has
                            // succeeded.
                            activity.binding.navigationView.menu.findItem(R.id.nav_cancel_virtual_card).isVisible =
                                false
                        }
                    }
                }
            }
            3 -> {
                // Only the List type is checked at runtime, because the element type is erased.
                val list = value as List<UserCardListModel>
                activity.setupCardPager(list)
            }
            4 -> {
                // true shows and starts the shimmer and hides the pager and QR button with GONE.
                // false stops the shimmer and makes it INVISIBLE, which keeps its layout space,
                // then shows the pager.
                val visible = value as Boolean

                if (visible) {
                    activity.binding.shimmerLayout.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                    activity.binding.cardPager.visibility = View.GONE
                    activity.binding.qrReadButton.visibility = View.GONE

                } else {
                    activity.binding.shimmerLayout.apply {
                        stopShimmer()
                        visibility = View.INVISIBLE
                    }
                    activity.binding.cardPager.visibility = View.VISIBLE

                    // The application object must be a BaseApplication, or this cast throws.
                    val flavorAwareApp = activity.applicationContext as BaseApplication
                    // Without the virtual card feature, the QR button is only disabled and not
                    // made visible, so after a loading phase it stays GONE.
                    if (!flavorAwareApp.appMenu.hasFeature(FeatureType.VIRTUAL_CARD)) {
                        activity.binding.qrReadButton.isEnabled = false
                    } else {

                        activity.binding.qrReadButton.visible()
                    }
                }
            }
            else -> {
                // Every index other than 0 to 4 lands here. The event always goes to
                // handleVirtualCardMessage first, and a balance update also reaches the pager
                // adapter when that adapter is a CardListAdapter.
                val uiEvent = value as UiEvent
                activity.handleVirtualCardMessage(uiEvent)
                when (uiEvent) {
                    is BalanceUpdateEvent ->
                        (activity.binding.cardPager.adapter as? CardListAdapter)
                            ?.updateBalance(uiEvent.currentBalance)
                    else -> Unit
                }
            }
        }
    }

}
