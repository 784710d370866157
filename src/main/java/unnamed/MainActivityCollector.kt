/*
 * Connects MainActivity's flows to its views. Each instance is built with one kind and handed to
 * one flow, and emit casts the value and updates popups, the QR button and shortcut, the toolbar
 * and navigation menu, the card pager or the quick menu to match. The class keeps no state beyond
 * activity and kind; every effect goes through the activity's binding and methods, so emissions
 * must arrive on the main thread while the views exist.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * A single collector serves several flows, and kind decides how each value is cast. 0 is a popup,
 * 1 a login model, 2 a view state, 3 the card list, 4 the menu list, 5 a Boolean, and anything
 * else a virtual-card UiEvent. A value of the wrong type throws ClassCastException.
 */
class MainActivityCollector(
    private val activity: MainActivity,
    private val kind: Int
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value returns without showing anything; null popup fields become empty
                // strings.
                val popUp = value as StartPopUpResult? ?: return
                val popUpDialog = PopUpDialog()
                popUpDialog.show(
                    activity.supportFragmentManager,
                    popUp.imageUrl.orEmpty(),
                    popUp.directUrl.orEmpty(),
                    popUp.messageTitle.orEmpty(),
                    popUp.messageBody.orEmpty(),
                    popUp.directUrlButtonText.orEmpty()
                )
                // The check is a substring match, so a string containing either scheme anywhere
                // opens a view intent; null and other strings are ignored.
                popUpDialog.popUpListener = object : PopUpDialog.PopUpListener {
                    override fun onButton(str: String?) {
                        if (str != null && (str.contains("http://") || str.contains("https://"))) {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(str)))
                        }
                    }
                }
            }

            1 -> {
                // Null means signed out: the pager is emptied, the QR button gets click kind 0 and
                // the shortcut is removed. When signed in, the button and shortcut are set by the
                // kind 2 virtual card events instead.
                val loginModel = value as LogonModel?
                if (loginModel == null) {
                    activity.setupViewPager(emptyList())
                    activity.binding.qrReadButton.setOnClickListener(MainActivityClickListener(activity, 0))
                    activity.removePayWithQrShortcut()
                }
                // The listener captures loginModel from this emission, so each new login value
                // replaces it. Signed in, log_out shows logout wording and the positive action
                // calls logout; signed out, it shows quit wording and both actions do nothing.
                activity.binding.toolbar.setOnMenuItemClickListener(
                    Toolbar.OnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.log_out -> activity.showConfirmDialogWithOptions(
                                activity.getString(R.string.text_log_out),
                                activity.getString(if (loginModel != null) R.string.logout_warning_text else R.string.cancel_warning_text),
                                activity.getString(if (loginModel != null) R.string.logout else R.string.quit),
                                {
                                    if (loginModel != null) {
                                        activity.viewModel.logout()
                                    }
                                },
                                {},
                                negativeButtonText = activity.getString(R.string.cancel)
                            )

                            else -> return@OnMenuItemClickListener false
                        }
                        // Only log_out reaches here and is reported as handled; other items return
                        // false above so other handlers can take them.
                        true
                    }
                )
                // When the list's adapter is not a NavMenuAdapter, emit returns here; the toolbar
                // listener above is already installed, but item states stay unchanged.
                val navMenuAdapter =
                    activity.binding.navigationMenuList.getAdapter() as? NavMenuAdapter ?: return
                // Signed out shows only Login; signed in shows Profile and Logout and hides Login.
                if (loginModel == null) {
                    navMenuAdapter.updateItemState(NavDestination.Logout, false)
                    navMenuAdapter.updateItemState(NavDestination.Profile, false)
                    navMenuAdapter.updateItemState(NavDestination.Login, true)
                } else {
                    navMenuAdapter.updateItemState(NavDestination.Login, false)
                    navMenuAdapter.updateItemState(NavDestination.Profile, true)
                    navMenuAdapter.updateItemState(NavDestination.Logout, true)
                }
            }

            2 -> {
                // A null state or any other ViewState matches no branch and is ignored.
                val viewState = value as ViewState?
                when {
                    viewState is LoadingState -> {
                        activity.toggleProgress(viewState.isLoading)
                    }

                    viewState is DataState<*> -> {
                        // Throws if the data is null or not a UiEvent.
                        val event = viewState.data as UiEvent
                        // LogoutCompleted, NoVirtualCard and Cancelled are compared by equality,
                        // VirtualCardLoaded by type; other events fall to the last branch, where
                        // only CancelFailed and Cancelled do anything.
                        if (event == MainEvent.LogoutCompleted) {
                            activity.setupViewPager(emptyList())
                        } else if (event == MainEvent.NoVirtualCard) {
                            // Without a virtual card the QR button warns that one is needed.
                            activity.binding.qrReadButton.setOnClickListener(MainActivityClickListener(activity, 7))
                            activity.removePayWithQrShortcut()
                        } else if (event is MainEvent.VirtualCardLoaded) {
                            // With the virtual card the QR button opens the QR reader.
                            activity.binding.qrReadButton.setOnClickListener(MainActivityClickListener(activity, 8))
                            activity.addPayWithQrShortcut()
                        } else {
                            if (event == MainEvent.CancelFailed) {
                                val title = activity.getString(R.string.error)
                                val message =
                                    activity.getString(R.string.virtual_card_cancel_error_please_try_again_later)
                                activity.showErrorMessage(title, message)
                            } else if (event == MainEvent.Cancelled) {
                                val title = activity.getString(R.string.success)
                                val message =
                                    activity.getString(R.string.virtual_card_canceled)
                                activity.showSuccessDialog(
                                    title,
                                    message
                                )
                                // After a successful cancel the cancel menu entry is hidden so it
                                // can't be used again.
                                activity.binding.navigationView.menu.findItem(R.id.nav_cancel_virtual_card).isVisible =
                                    false
                            }
                        }
                    }
                }
            }

            3 -> {
                // Generic types are erased, so only a non-List value throws here; wrong element
                // types fail later inside setupViewPager.
                activity.setupViewPager(value as List<UserCardListModel>)
            }

            4 -> {
                // Same erasure applies: only a non-List value throws at this cast.
                handleMenuItems(value as List<MenuItem2>)
            }

            5 -> {
                // True shows the loading shimmer and hides the pager and QR button. False stops
                // the shimmer and shows the pager, but shows the QR button only when the app menu
                // has VIRTUAL_CARD; otherwise the button keeps whatever visibility it had, such as
                // GONE from an earlier true.
                val showVirtualCardButton = value as Boolean
                if (showVirtualCardButton) {
                    activity.binding.shimmerLayout.run {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                    activity.binding.cardViewPager.visibility = View.GONE
                    activity.binding.qrReadButton.visibility = View.GONE
                } else {
                    activity.binding.shimmerLayout.run {
                        stopShimmer()
                        visibility = View.INVISIBLE
                    }
                    activity.binding.cardViewPager.visibility = View.VISIBLE
                    if ((activity.applicationContext as BaseApplication).appMenu
                            .hasFeature(FeatureType.VIRTUAL_CARD)
                    ) {
                        activity.binding.qrReadButton.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // Reached for every kind outside 0 to 5, for example 6 or -1; a value that is not
                // a UiEvent throws.
                val event = value as UiEvent
                activity.handleVirtualCardMessage(event)
                // The generic handler runs first; a balance update also refreshes the pager's
                // balance when its adapter is a CardListAdapter.
                if (event is BalanceUpdateEvent) {
                    (activity.binding.cardViewPager.getAdapter() as? CardListAdapter)?.updateBalance(event.currentBalance)
                }
            }

        }

    }

    /**
     * Rebuilds the quick menu from the server menu list.
     */
    fun handleMenuItems(menuItemList: List<MenuItem2>) {
        // The only branch is else, so every kind runs the same body and kind has no effect on the
        // menu.
        when (kind) {
            else -> {
                activity.prepareNavigation()
                val navMenuBuilder = NavMenuBuilder()
                // This fixed item is added straight to items before any server item, so it always
                // comes first.
                val myCardsItem = NavMenuItem(
                    "Kartlarım",
                    0,
                    R.drawable.ic_cards,
                    CardListActivity::class,
                    true,
                    R.string.my_cards
                )
                navMenuBuilder.items.add(myCardsItem)
                for (item in menuItemList) {
                    // Items with a null or empty menuName are skipped before their tranCd is
                    // checked.
                    if (item.menuName.isNullOrEmpty()) {
                        continue
                    }
                    // Only these four codes are mapped; any other tranCd adds nothing. Matching
                    // items are passed to add in server list order.
                    when (item.tranCd) {
                        "tBKY_SRG" -> {
                            navMenuBuilder.add(
                                menuItem = item,
                                icon = R.drawable.ic_card_search,
                                activityClass = BalanceTransactionActivity::class,
                                isInMoreSection = false,
                                fallbackTitleRes = R.string.balance_transactions
                            )
                        }

                        "tNFC_TCK" -> {
                            navMenuBuilder.add(
                                menuItem = item,
                                icon = R.drawable.ic_nfc_connection,
                                activityClass = NfcTicketActivity::class,
                                isInMoreSection = true,
                                fallbackTitleRes = R.string.nfc_ticket
                            )
                        }

                        "tQRBilet" -> {
                            navMenuBuilder.add(
                                menuItem = item,
                                icon = R.drawable.ic_qr,
                                activityClass = QrTicketActivity::class,
                                isInMoreSection = true,
                                fallbackTitleRes = R.string.qr_ticket
                            )
                        }

                        "tSAT_NKT" -> {
                            navMenuBuilder.add(
                                menuItem = item,
                                icon = R.drawable.ic_sale_market,
                                activityClass = DealerCentersActivity::class,
                                isInMoreSection = false,
                                fallbackTitleRes = R.string.dealer_centers
                            )
                        }
                    }
                }
                // A new layout manager and adapter are set on each call, so the quick menu is
                // rebuilt from scratch and not merged with earlier items.
                activity.binding.quickMenuList.setLayoutManager(
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
                val quickMenuAdapter = QuickMenuAdapter(
                    menuItems = navMenuBuilder.items,
                    itemClickListener = MenuItemClickListener(activity)
                )
                activity.binding.quickMenuList.setAdapter(quickMenuAdapter)
            }


        }

    }
}
