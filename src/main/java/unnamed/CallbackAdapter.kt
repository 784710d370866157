/*
 * Routes one callback object to many unrelated behaviours: the integer kind, fixed at
 * construction, selects which branch runs and what type the target is cast to. The generic
 * invoke(Any?) is the entry point; for most kinds it casts its argument and forwards to
 * onBackPressed, onText, registerSmsReceiver or the Throwable overload of invoke, which switch on
 * the same kind again. Because every branch casts target unchecked, a kind paired with the wrong
 * target or argument type fails with ClassCastException. The class keeps no state beyond the two
 * constructor values, so one instance always performs the same action.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.RoomDatabase
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListViewModel
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListViewModel
import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierViewModel
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity
import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationActivity
import com.evsaro.coreapp.R
import com.evsaro.database.DatabaseImpl
import com.evsaro.logger.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * Single-argument callback that dispatches on [kind] to the behaviour
 * belonging to the object held in [target].
 */
class CallbackAdapter(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 8 and 9 hand back handling to the payment screens; every other kind lands in the last
     * branch, where kind 10 is the one routed here from invoke. The callback argument is not read
     * in any branch.
     */
    fun onBackPressed(callback: OnBackPressedCallback) {
        when (kind) {
            8 -> {
                val activity = target as PaymentDirectActivity
                // Emits a cancel signal to the payment view model instead of finishing the screen
                // here, so closing is left to whoever collects cancelRequest.
                activity.viewModel.cancelRequest.tryEmit(Unit)
            }
            9 -> {
                val activity = target as EndlessCardPaymentActivity
                activity.showCancelTransactionDialog()
            }
            else -> {
                val activity = target as GreenPayActivity
                val progressBarContainer = activity.binding.progressBarContainer
                // Back is ignored while the progress overlay is shown
                if (progressBarContainer.visibility != View.VISIBLE) {
                    Logger.logInfo(activity, "GreenPayActivity", "User pressed back button")
                    activity.finish()
                }
            }
        }
    }

    /**
     * Kind 14 feeds the balance notifier, kind 16 starts a QR read, and every other kind, which is
     * 18 from invoke, opens a web view. Each branch asserts value is non-null, so a null text
     * throws NullPointerException.
     */
    fun onText(value: String?) {
        when (kind) {
            14 -> {
                val model = target as BalanceNotifierViewModel
                // The input is recorded before the job starts, and the value that was current
                // before this input is captured and passed to the job alongside the new one.
                model.lastInput = value!!
                val current = model.currentValue
                CoroutineBuilders.launch(
                    model.viewModelScope,
                    model.dispatcherProvider.default(),
                    0,
                    NotifierUpdateJob(model, current, value, null),
                    2
                )
            }
            16 -> {
                val activity = target as QrReadActivity
                val model = activity.viewModel
                val applicationContext = activity.applicationContext
                val sharedPreferences = applicationContext.getSharedPreferences("PREF_NFC", 0)
                // The missing-key default is an empty string, so an absent GUID and a stored empty
                // one both take the creation path below.
                var guid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
                // A device GUID is created once and stored for later reads
                if (guid.isEmpty()) {
                    guid = UUID.randomUUID().toString()
                    val editor = sharedPreferences.edit()
                    editor.putString("PREF_NFC_GUID", guid)
                    // apply writes asynchronously; the local guid already holds the new value, so
                    // this read does not wait for the write.
                    editor.apply()
                }
                val input = value!!
                val application = activity.application
                // Reads the platform ANDROID_ID for this device; it is sent to readQr together
                // with the stored GUID and the scanned text.
                val androidId = Settings.Secure.getString(application.contentResolver, "android_id")
                model.viewModelScope.launch(model.logContext.defaultCoroutineContext) {
                    model.readQr(input, guid, androidId)
                }
            }
            else -> {
                val text = value!!
                val activity = target as UpdateVerificationActivity
                val title = activity.getString(R.string.kvkk)
                activity.launchWebView(text, title)
            }
        }
    }

    /**
     * Kind 6 wires up the password-reset fragment, and any other kind, which is 7 from invoke,
     * wires up the OTP bottom sheet; the two branches differ only in target type and the
     * listener's kind number. The receiver is stored on the fragment before registration because
     * registerReceiver reads it back from that field.
     */
    fun registerSmsReceiver() {
        when (kind) {
            6 -> {
                val fragment = target as ForgotPasswordWithPhoneFragment
                val receiver = SmsBroadcastReceiver(0)
                receiver.listener = SmsCodeListener(fragment, 0)
                fragment.smsReceiver = receiver
                // Only broadcasts with the SMS-retrieved action reach the receiver, and the
                // permission argument limits senders to apps holding that SEND permission.
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                // Receiver export flags exist only from API 33, so registration there goes through
                // the exported flag with the sender permission, while older versions pass only the permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.requireContext().registerReceiver(fragment.smsReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED)
                } else {
                    fragment.requireContext().registerReceiver(fragment.smsReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
                }
            }
            else -> {
                val fragment = target as OtpValidationBottomSheet
                val receiver = SmsBroadcastReceiver(0)
                receiver.listener = SmsCodeListener(fragment, 1)
                fragment.smsReceiver = receiver
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.requireContext().registerReceiver(fragment.smsReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED)
                } else {
                    fragment.requireContext().registerReceiver(fragment.smsReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
                }
            }
        }
    }

    /**
     * Kinds 0, 5, 11, 13, 15, 22 and any unlisted kind such as 24 cast the argument to Throwable
     * and forward to the overload below; the listed kinds return Unit except 1, 20, 21 and 23,
     * which return a value.
     */
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                invoke(o as Throwable?)
                return unit
            }
            1 -> {
                // Used as a predicate over map entries: an entry passes only when its view's
                // transition name appears in the target collection, so a view with no transition
                // name passes only if the collection holds null.
                val entry = o as Map.Entry<*, *>
                val names = target as Collection<*>
                val view = entry.value as View
                return names.contains(ViewCompat.getTransitionName(view))
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<TopUpCommissionResult>?
                if (list != null) {
                    val activity = target as CardLoadBalanceSelectActivity
                    // maxOf and minOf scan the whole list, so the info text shows the widest range
                    // any commission entry allows; an empty list makes them throw
                    // NoSuchElementException.
                    val maxAmount = list.maxOf { it.maxAmount }
                    val minAmount = list.minOf { it.minAmount }
                    activity.binding.loadBalanceInfoText.text = activity.getString(
                        R.string.load_balance_info_with_value,
                        AppUtils.formatCurrency(minAmount),
                        AppUtils.formatCurrency(maxAmount)
                    )
                    // toInt truncates the bounds to whole numbers, so the preset amounts never
                    // carry a fractional part even when the formatted range above does.
                    val minText = minAmount.toInt().toString()
                    val maxText = maxAmount.toInt().toString()
                    val amounts = ArrayList<String>()
                    // Seven evenly spaced amounts, each rounded down to a multiple of 5, then the maximum
                    val step = (maxText.toInt() - minText.toInt()) / 7
                    for (index in 0 until 7) {
                        val offset = step * index
                        val rounded = offset - offset % 5
                        amounts.add((minText.toInt() + rounded).toString())
                    }
                    amounts.add(maxText)
                    val amountList = activity.binding.amountList
                    // Four columns, so the eight amounts fill two rows.
                    amountList.layoutManager = GridLayoutManager(amountList.context, 4)
                    amountList.adapter = SelectableMoneyAdapter(amounts)
                    // Reads the adapter back from the view before attaching the selection
                    // listener; the loading button is cleared only inside this check.
                    if (activity.binding.amountList.adapter is SelectableMoneyAdapter) {
                        val adapter = activity.binding.amountList.adapter as SelectableMoneyAdapter
                        adapter.onMoneySelectedListener = AmountSelectedCallback(2, activity, list)
                        adapter.isSelectable = true
                        activity.binding.loadingButton.setLoading(false)
                    }
                    val editText = activity.binding.amountInputLayout.editText
                    if (editText != null) {
                        editText.onFocusChangeListener = AmountFocusListener(activity, editText, 0)
                        // The focus listener and text watcher are added only when the input layout
                        // has an edit text; the watcher receives the commission list so typed
                        // amounts can be checked against it.
                        editText.addTextChangedListener(AmountTextWatcher(0, activity, list))
                    }
                    // Loading is hidden only when a non-null list arrived; a null list returns
                    // without changing the screen.
                    activity.hideLoading()
                }
                return unit
            }
            3 -> {
                val cardType = o as CardApplicationCardTypeModel
                val fragment = target as CardApplicationPersonInfoFragment
                val binding = fragment.binding!!
                val editText = (binding.cardTypeInput as TextInputLayout).editText
                if (editText != null) {
                    val description = cardType.description
                    // A missing description still produces " - " followed by the price. A missing
                    // price counts as 0, and the price is given in hundredths.
                    editText.setText(
                        (description ?: "") + " - " +
                            CommonUtils.formatRatio(ActivityNavigator.valueOrDefault(0, cardType.price), 100)
                    )
                }
                // Publishes the chosen card type id to the view model and collapses the sheet; a
                // null cardTypeId throws before the sheet closes.
                val model: CardApplicationViewModel = fragment.viewModel
                val cardTypeId = cardType.cardTypeId!!
                model.cardTypeId.update { cardTypeId }
                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return unit
            }
            4 -> {
                val result = o as CardInfoResult?
                if (result != null) {
                    val activity = target as CardQueryActivity
                    // The result is kept on the activity before the UI changes, so the click
                    // listener and the fade-out callback both work with this same result.
                    activity.cardInfoResult = result
                    val binding = activity.binding
                    val buttonLoadBalance = binding.buttonLoadBalance
                    buttonLoadBalance.isEnabled = true
                    val nfcReadInfoContainer = binding.nfcReadInfoContainer
                    nfcReadInfoContainer.visible()
                    val querySearchButton = binding.searchButton
                    // Searching is disabled once a result is shown, while loading balance becomes
                    // possible.
                    querySearchButton.isEnabled = false
                    val beforeQueryContainer = binding.beforeQueryContainer
                    // The history fades out, then the result list is filled and shown.
                    beforeQueryContainer.fadeOut(CardInfoUpdater(binding, activity, result))
                    // Kind 6 on the click listener is a separate dispatch value of that class and
                    // has no link to this class's kind 6.
                    activity.binding.buttonLoadBalance.setOnClickListener(ClickActionListener(6, activity, result))
                }
                return unit
            }
            5 -> {
                invoke(o as Throwable?)
                return unit
            }
            6 -> {
                registerSmsReceiver()
                return unit
            }
            7 -> {
                registerSmsReceiver()
                return unit
            }
            8 -> {
                onBackPressed(o as OnBackPressedCallback)
                return unit
            }
            9 -> {
                onBackPressed(o as OnBackPressedCallback)
                return unit
            }
            10 -> {
                onBackPressed(o as OnBackPressedCallback)
                return unit
            }
            11 -> {
                invoke(o as Throwable?)
                return unit
            }
            12 -> {
                val millis = o as Long?
                val dialog = target as TripOptionsDialog
                val model = dialog.viewModel
                // A null millisecond value throws here; the picked date is written into the shared
                // trip options first and then read back for display.
                val date = Date(millis!!)
                val locale = Locale.forLanguageTag("tr")
                // SimpleDateFormat uses the JVM default time zone, so the same instant can show a
                // different day on devices in other zones.
                val formatted = SimpleDateFormat("dd/MM/yyyy", locale).format(date)
                val options = model.tripOptions
                options.date = formatted
                val selectedDate = dialog.viewModel.tripOptions.date
                dialog.binding.dateText.setText(selectedDate)
                return unit
            }
            13 -> {
                invoke(o as Throwable?)
                return unit
            }
            14 -> {
                onText(o as String?)
                return unit
            }
            15 -> {
                invoke(o as Throwable?)
                return unit
            }
            16 -> {
                onText(o as String?)
                return unit
            }
            17 -> {
                val item = o as VirtualCardItem
                val cardType = item.cardType
                // Card type 181 skips the sale call and goes straight to payment info with a
                // whole-number total, then closes this screen.
                if (cardType == 181) {
                    val activity = target as SellVirtualCardActivity
                    val amount = (item.amount ?: 0.0).toInt()
                    // Both parts are truncated before adding, so amount 50.9 and extra 10.5 give
                    // 50 + 10 = 60; a missing part counts as 0.
                    val total = (item.extraAmount ?: 0.0).toInt() + amount
                    val type = item.cardType!!
                    activity.openPaymentInfo(total, type)
                    activity.finish()
                } else {
                    val activity = target as SellVirtualCardActivity
                    // The item is stored as the pending parameter before submitSale runs, so it is
                    // in place when the sale is handled.
                    activity.viewModel.pendingParam.update { item }
                    activity.viewModel.submitSale(item)
                }
                return unit
            }
            18 -> {
                onText(o as String?)
                return unit
            }
            19 -> {
                val provider = target as WatchDataProvider
                // The flag is set before any observer is added, so it is already true if the
                // database check below throws.
                provider.observersInitialized = true
                val sharedPreferences = provider.context.getSharedPreferences("encrypt_app_preferences", 0)
                sharedPreferences?.registerOnSharedPreferenceChangeListener(provider.preferenceListener)
                provider.database.invalidationTracker.addObserver(provider.appObserver)
                // The preference listener and app observer are already registered when this
                // throws, and they stay registered.
                val database: RoomDatabase = DatabaseImpl.database
                    ?: throw UninitializedPropertyAccessException("VirtualCardDatabase not initialized. If you use VirtualCardDatabase, you should init VirtualCardDatabase with initDatabase method in Application class")
                database.invalidationTracker.addObserver(provider.virtualCardObserver)
                Logger.logInfo(provider, "WatchDataProvider", "initDataObservers successfully")
                return unit
            }
            20 -> {
                // Acts as an element formatter for a collection's text form: an element that is
                // the collection itself prints as a placeholder rather than recursing.
                return if (o === target) "(this Collection)" else o.toString()
            }
            21 -> {
                val range = o as IntRange
                // IntRange.last is inclusive while subSequence's end is exclusive, hence the + 1;
                // for range 2..4 on "abcdef" the result is "cde".
                return (target as CharSequence).subSequence(range.first, range.last + 1).toString()
            }
            22 -> {
                invoke(o as Throwable?)
                return unit
            }
            23 -> {
                val e = o as Throwable
                // The target is a function that builds a new exception from the original, such as
                // a copy with a different type.
                val factory = target as (Throwable) -> Any?
                // Keeps the copied exception only when its message still matches the original
                val result: Any? = try {
                    val copy = factory.invoke(e) as Throwable
                    // The copy is kept when its message equals the original's or equals the
                    // original's toString; for an original "java.io.IOException: x" a copy whose
                    // message is that full string passes, while any other message returns null.
                    if (e.message != copy.message && copy.message != e.toString()) null else copy
                } catch (t: Throwable) {
                    // A factory that throws or returns a non-Throwable yields null rather than
                    // propagating.
                    null
                }
                return result as Throwable?
            }
            else -> {
                invoke(o as Throwable?)
                return unit
            }
        }
    }

    /**
     * Receives the kinds that invoke forwards with a Throwable argument; most branches ignore the
     * argument and only the store kind reads it.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                if (e != null) {
                    (target as FileBackedStore).downstream.value = Resource(e)
                }
                // The path is removed whether or not an error arrived. The removal holds the
                // shared lock because activeFiles is shared by every store.
                val lock = FileBackedStore.activeFilesLock
                val reader = target as FileBackedStore
                synchronized(lock) {
                    // The key is the absolute path, so it must match how the path was added to
                    // activeFiles.
                    FileBackedStore.activeFiles.remove(reader.file().absolutePath)
                }
            }
            5 -> {
                val filterableListViewModel = target as FilterableListViewModel
                val query = filterableListViewModel.query
                if (query != null) {
                    filterableListViewModel.search(query)
                }
            }
            11 -> {
                val tripPlannerViewModel = target as TripPlannerViewModel
                val job = tripPlannerViewModel.searchJob
                // A search is rerun only when the last job exists, was not cancelled and has
                // completed; a cancelled job also reports completed, which is why cancellation is
                // tested first, and with no job at all nothing runs.
                if (!(job != null && job.isCancelled)) {
                    val currentJob = tripPlannerViewModel.searchJob
                    if (currentJob != null && currentJob.isCompleted) {
                        val searchText = tripPlannerViewModel.searchQuery
                        if (searchText != null) {
                            tripPlannerViewModel.search(searchText)
                        }
                    }
                }
            }
            13 -> {
                val selectableListViewModel = target as SelectableListViewModel
                val query = selectableListViewModel.query
                if (query != null) {
                    selectableListViewModel.search(query)
                }
            }
            15 -> {
                val virtualCardDetailViewModel = target as VirtualCardDetailViewModel
                // Starts a refresh job for the card detail in the view model's scope with no extra
                // context.
                CoroutineBuilders.launch(
                    virtualCardDetailViewModel.viewModelScope,
                    EmptyCoroutineContext,
                    0,
                    CardDetailRefreshJob(virtualCardDetailViewModel, null),
                    3
                )
            }
            // Resumes the suspended coroutine held in target with a successful Unit result.
            22 -> (target as Continuation<Unit>).resumeWith(kotlin.Result.success(Unit))
            24 -> (target as Releasable).release()
            else -> {
                // Any unlisted kind passes target to Failures.raise; if that call returns, a
                // NullPointerException is thrown.
                Failures.raise(target)
                throw NullPointerException()
            }
        }
    }
}
