/*
 * One class implements many unrelated single-method callback interfaces, and the method the caller
 * invokes, together with caseId, picks which body runs. Each body casts firstReceiver and
 * secondReceiver to the types it expects, so a dispatcher built with the wrong case or wrong
 * receiver types throws ClassCastException when the callback fires. UI callbacks mostly launch
 * view-model coroutines, start activities or show dialogs, while task callbacks forward a
 * completed Task to review, config-fetch or event-store code. Receiver order differs between
 * cases, so each construction site must match the body it selects. No state is kept beyond the
 * three constructor values.
 */
package unnamed

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectViewModel
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentViewModel
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity
import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel
import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailViewModel
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import com.evsaro.virtualcard.models.VirtualCard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Shared callback object: [caseId] selects which callback body runs, while
 * [firstReceiver] and [secondReceiver] hold the values the callback works on.
 */
class CallbackDispatcher(
    val caseId: Int,
    val firstReceiver: Any?,
    val secondReceiver: Any?
) : ActionCallback, AnimatorEndListener, Deferred.DeferredHandler<Any?>, ResultCallback, Toolbar.OnMenuItemClickListener,
    OnCompleteListener<Any?>, ProviderCallback, Continuation<Any?, Any?>, OnCopyClickListener, ExecutableTask, ListenerHolder,
    CoroutineHolder, OnMoneySelectedListener, ClickCallback {

    /**
     * Case 4 serves PaymentDirectActivity and any other case serves EndlessCardPaymentActivity. On
     * false the OTP dialog stays open. The dialog is dismissed right away, without waiting for
     * the saved cards to load.
     */
    override fun onResult(result: Boolean) {
        // Only case 4 is singled out; every other case id takes the endless-card branch, so a
        // caller needing a different activity must get its own case before else.
        when (caseId) {
            4 -> {
                with(firstReceiver as PaymentDirectActivity) {
                    val dialog = secondReceiver as OtpValidationBottomSheet

                    if (result) {
                        val model: PaymentDirectViewModel = viewModel
                        // runTransaction runs on the view model's default dispatcher, while
                        // dismiss() below runs at once on the calling thread, so the dialog closes
                        // before the transaction finishes.
                        model.viewModelScope.launch(model.dispatcherProvider.default()) {
                            model.runTransaction()
                        }
                        dialog.dismiss()
                    }
                }
            }

            else -> {
                with(firstReceiver as EndlessCardPaymentActivity) {
                    val dialog = secondReceiver as OtpValidationBottomSheet

                    if (result) {
                        val model: EndlessCardPaymentViewModel = vm
                        model.viewModelScope.launch(model.dispatchers.default()) {
                            model.fetchSavedCards()
                        }
                        dialog.dismiss()
                    }
                }
            }
        }

    }

    /**
     * Ignores caseId: the activity must be firstReceiver and the list of commission tiers
     * secondReceiver.
     */
    override fun onMoneyChanged(amount: String) {
        with(firstReceiver as CardLoadBalanceSelectActivity) {
            val topUpCommissionListResponse = secondReceiver as List<TopUpCommissionResult>

            // Hides the soft keyboard before updating totals; if the input layout has no edit
            // text, this step is skipped and only the totals change.
            val view = binding.amountInputLayout.editText
            if (view != null) {
                view.clearFocus()
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // Tiers are checked with inclusive bounds, and every matching tier overwrites the
            // views and view model, so with overlapping tiers the last match wins. With no match,
            // the previous totals stay. Example: amount "150" with a tier of min 100, max 200 and
            // commission 2.5 shows 152.5 formatted as the total and 2.5 as the commission.
            topUpCommissionListResponse.forEach {
                // When the list is non-empty, a string that does not parse as a number throws
                // NumberFormatException here.
                if (amount.toDouble() >= it.minAmount && amount.toDouble() <= it.maxAmount) {
                    binding.checkoutTotalPrice.text = MathUtils.formatPrice(amount.toDouble() + it.commission)
                    // A null commission leaves the commission label empty.
                    binding.commissionAmountCard.text =
                        it.commission?.let { commission -> MathUtils.formatPrice(commission) } ?: String()
                    viewModel.amount = amount.toDouble()
                    viewModel.commission = it.commission
                }
            }
        }
    }


    /**
     * Every branch returns false after handling the click, and unmatched item ids fall through
     * with no action.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (caseId) {
            // Receivers here are the logged-in user model first, which may be null, and
            // MainActivity second.
            17 -> {
                if (item.itemId == R.id.profile_button) {
                    val userModel = firstReceiver as LogonModel?

                    with(secondReceiver as MainActivity) {
                        when (userModel) {
                            // A missing user model sends the user to login instead of opening the
                            // profile.
                            null -> navigateToLogin()
                            else -> {
                                prepareNavigation()
                                startSafeActivity(Intent(applicationContext, ProfileActivity::class.java))
                            }
                        }
                    }
                }
                false
            }

            // The order is reversed from case 17: the ProfileActivity is first and the non-null
            // user model second.
            7 -> {
                if (item.itemId == R.id.report_button) {
                    val userModel = secondReceiver as LogonModel

                    with(firstReceiver as ProfileActivity) {
                        ReportIssueDialog().showWithExtra(
                            supportFragmentManager,
                            ScreenCode.PROFILE,
                            userModel
                        )
                    }
                }
                false
            }

            // Station detail toolbar: receivers are SmartStationDetailActivity and the station
            // being shown.
            11 -> {
                with(firstReceiver as SmartStationDetailActivity) {
                    val clickedStationModel = secondReceiver as ActiveStationModel
                    when (item.itemId) {
                        R.id.favorite_button -> {
                            val model: SmartStationDetailViewModel = viewModel
                            // addFavorite runs on the main dispatcher inside the view model's
                            // scope.
                            model.viewModelScope.launch(model.dispatcherProvider.main()) {
                                model.addFavorite(clickedStationModel)
                            }
                        }

                        R.id.app_bar_menu_direction -> {
                            try {
                                // A missing coordinate becomes an empty string. For example,
                                // latitude 41.0 and longitude 29.0 give
                                // google.navigation:q=41.0,29.0&mode=w.
                                val uri: Uri =
                                    Uri.parse("google.navigation:q=${clickedStationModel.latitude ?: ""}" + "," + "${clickedStationModel.longitude ?: ""}&mode=w")
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // Restricting the intent to the Google Maps package means a phone
                                // without that app raises ActivityNotFoundException, which the
                                // catch turns into a warning dialog.
                                intent.setPackage("com.google.android.apps.maps")
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                showConfirmDialogWithOptions(
                                    getString(R.string.attention),
                                    getString(R.string.your_phone_not_have_google_maps),
                                    "",
                                    DialogActions.WARNING,
                                    DialogActions.DISMISS
                                )
                            }
                        }

                        R.id.report_button -> {
                            // Reporting needs a signed-in user, seen as non-null userPreferences
                            // on the application object; otherwise the login-required dialog is
                            // shown.
                            if ((applicationContext as BaseApplication).userPreferences == null) {
                                showLoginRequireDialog()
                            } else {
                                ReportIssueDialog().showWithExtra(
                                    supportFragmentManager,
                                    ScreenCode.STATION_DETAIL,
                                    clickedStationModel
                                )
                            }
                        }
                    }
                }
                false
            }

            // Route stations toolbar: the route is first and RouteStationsActivity second, the
            // reverse of case 11.
            9 -> {
                val routesCodeResult = firstReceiver as RouteCodeResult
                with(secondReceiver as RouteStationsActivity) {
                    when (item.itemId) {
                        R.id.app_bar_menu_fav -> {
                            // A route without an id is never favourited, so the tap does nothing.
                            if (routesCodeResult.id != null) {
                                val model: RouteStationViewModel = routeViewModel
                                // The work runs on the IO context, so the icon update below is
                                // posted to the UI thread, because views cannot be changed from
                                // that context.
                                model.viewModelScope.launch(model.stringProvider.ioCoroutineContext) {
                                    val favourite = model.addFavorite(routesCodeResult)
                                    // The star shows whether the route is a favourite now.
                                    runOnUiThread { RouteStationsActivity.updateFavoriteIcon(this@with, favourite) }
                                }
                            }
                        }

                        R.id.report_button -> {
                            if ((applicationContext as BaseApplication).userPreferences == null) {
                                showLoginRequireDialog()
                            } else {
                                ReportIssueDialog().showWithExtra(
                                    supportFragmentManager,
                                    ScreenCode.ROUTE_DETAIL,
                                    routesCodeResult
                                )
                            }
                        }
                    }
                }
                false
            }

            // Route map toolbar: same receiver order as case 9, but toggleFavourite's result is
            // not used here, so this method makes no icon update.
            8 -> {
                val routesCodeResult = firstReceiver as RouteCodeResult
                with(secondReceiver as RouteMapActivity) {
                    when (item.itemId) {
                        R.id.app_bar_menu_fav -> {
                            if (routesCodeResult.id != null) {
                                val model: RouteMapViewModel = viewModel
                                model.viewModelScope.launch(model.stringProvider.ioCoroutineContext) {
                                    model.toggleFavourite(routesCodeResult)
                                }
                            }
                        }

                        R.id.report_button -> {
                            if ((applicationContext as BaseApplication).userPreferences == null) {
                                showLoginRequireDialog()
                            } else {
                                ReportIssueDialog().showWithExtra(
                                    supportFragmentManager,
                                    ScreenCode.ROUTE_MAP,
                                    routesCodeResult
                                )
                            }
                        }

                    }
                }
                false
            }

            else -> {
                // The default branch serves MainOnlyCardActivity, with the nullable user model
                // first.
                if (item.itemId == R.id.profile_button) {
                    val userModel = firstReceiver as LogonModel?

                    with(secondReceiver as MainOnlyCardActivity) {
                        when (userModel) {
                            null -> navigateToLogin()
                            else -> {
                                val launcher = userLogoutResultLauncher

                                prepareNavigation()
                                // Unlike case 17, the profile is opened through
                                // userLogoutResultLauncher, so the result the profile screen
                                // returns reaches that launcher.
                                startSafeActivityWithResultOfClass(launcher, ProfileActivity::class.java)
                            }
                        }
                    }
                }
                false
            }
        }
    }

    /**
     * Handles task completion: launches the review flow, or finishes the intent service's task.
     * @param h the completed task
     */
    override fun onComplete(h: Task<Any?>) {
        // Case 0 drives the in-app review flow; any other case hands the task to an
        // IntentTaskListener, with the intent held in secondReceiver.
        when (caseId) {
            0 -> {
                val manager = firstReceiver as ReviewManager
                val activity = secondReceiver as BaseActivity
                // A failed review-info request is ignored: no flow is launched and nothing is
                // reported.
                if (h.isSuccessful) {
                    manager.launchReviewFlow(activity, h.result as ReviewInfo)
                        .addOnCompleteListener(ReviewFlowCompleteListener())
                }
            }

            else -> (firstReceiver as IntentTaskListener).onIntentProcessed(
                secondReceiver as Intent,
                h
            )
        }
    }

    /**
     * Ignores caseId: receivers are the route list fragment and the route the user picked.
     */
    override fun onPermissionsResult(selectedItems: ArrayList<*>) {
        val routeModel = firstReceiver as RouteStationListFragment
        val selectedRoute = secondReceiver as RouteCodeResult

        // Each selected item must be a Pair whose second value is the grant flag. The result is
        // true when any grant is false, and an empty list counts as all granted.
        val filterNotNull = selectedItems.map {
            val second = (it as Pair<*, *>).second as Boolean
            second
        }.contains(false)

        // Both branches open the same route detail with the route's code. Only when every
        // permission is granted and location services are on does the call run inside the
        // fragment's lifecycleScope coroutine; otherwise it runs directly.
        if (!filterNotNull && routeModel.requireContext().isLocationEnabled()) {
            routeModel.lifecycleScope.launch {
                routeModel.navigator
                    .openRouteDetail(selectedRoute.getCode(), null)
            }
        } else {
            routeModel.navigator.openRouteDetail(selectedRoute.getCode(), null)
        }
    }

    /**
     * Fans the same provider out to two handlers, first then second; if the first throws, the
     * second is not called.
     */
    override fun handle(provider: Provider<Any?>) {
        (firstReceiver as Deferred.DeferredHandler<Any?>).handle(provider)
        (secondReceiver as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    override fun execute(): Any? {
        return when (caseId) {
            // Case 20 marks the given persisted events as successfully handled; an empty iterable
            // skips the store call.
            20 -> {
                val holder = firstReceiver as DroppedEventHolder
                val eventIds = secondReceiver as Iterable<*>
                val store = holder.eventStore
                if (eventIds.iterator().hasNext()) {
                    store.recordSuccess(eventIds as Iterable<PersistedEvent>)
                }
                null
            }

            else -> {
                // The default case reports dropped events: each map entry passes its Int count,
                // widened to Long, and its key to the metrics store under the invalid-payload
                // reason. An empty map records nothing.
                val holder = firstReceiver as DroppedEventHolder
                val counts = secondReceiver as Map<String, Int>
                counts.entries
                    .forEach {
                        val count = it.value.toLong()
                        val store = holder.metricsStore
                        store.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, it.key)
                    }
                null
            }
        }
    }

    /**
     * Ignores caseId: firstReceiver must be an Animator.
     */
    override fun b() {
        val animator = firstReceiver as Animator
        val operation = secondReceiver as Any
        // end() jumps the animation to its final values and fires its end listeners.
        animator.end()
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            operation.toString()
        }
    }

    /**
     * Continuation for Play services task chains: each case returns the value that the next step
     * in the chain receives.
     */
    override fun then(h: Task<Any?>): Any? {
        return when (caseId) {
            23 -> {
                val deduplicator = firstReceiver as TokenRequestDeduplicator
                // The key is removed while holding the deduplicator's monitor, and the completed
                // task itself is returned, so the chain passes on its result or failure unchanged.
                synchronized(deduplicator) {
                    deduplicator.pendingRequests.remove(secondReceiver as String)
                    h
                }
            }

            // Cases 24, 25 and the default delegate to static helpers, passing both receivers and
            // the completed task.
            24 -> ConfigFetchHandler.onFetchCompleted(
                firstReceiver as ConfigFetchHandler,
                secondReceiver as Date,
                h
            )

            25 -> ConfigFetchHandler.fetchIfCacheExpired(
                firstReceiver as ConfigFetchHandler,
                secondReceiver as Map<*, *>,
                h
            )

            else -> ConfigRealtimeHttpClient.onInstallationTasksCompleted(
                firstReceiver as ConfigRealtimeHttpClient,
                secondReceiver as Task<*>,
                h
            )
        }
    }

    override fun onCopyClick(cardId: String) {
        with(firstReceiver as VirtualCardDetailActivity) {
            val virtualCardModel = secondReceiver as VirtualCard
            // The text copied is the mifareId of the VirtualCard in secondReceiver.
            virtualCardModel.mifareId.let {
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip goes on the system clipboard as plain text and replaces whatever was
                // there; a snackbar on the binding root then confirms it.
                val clip = ClipData.newPlainText("label", it)
                clipboard.setPrimaryClip(clip)
                val root = binding.root
                val message = getString(R.string.card_id_copid_to_clipboard)
                showSnackbar(root, message)
            }
        }
    }

    /**
     * The virtual card detail's NFC pass switch (VirtualCardCollector, case 16, with the activity
     * and its binding): the new state is handled as DispatchClickListener 3 handles it.
     */
    override fun onClick(checked: Boolean) {
        onVirtualCardNfcSwitched(
            firstReceiver as VirtualCardDetailActivity,
            secondReceiver as VirtualCardDetailBinding,
            checked
        )
    }

}
