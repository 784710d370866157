/*
 * Routes taps from many screens through one listener: the integer kind picks a branch, and the
 * branch casts the stored target to the type it expects and acts on it. Most branches leave a
 * screen, either through finish or through the back-press dispatcher. Others toggle expandable
 * card panels, flip an NFC switch and report it to the virtual card screen, validate and submit an
 * application query, or reset the near-top-up search. Others resend an OTP, report permissions,
 * open maps or a station detail screen, stop a running service, store dark mode or language, or
 * move the where-is-my-bus sheet. The listener holds only target and kind; everything else is read
 * from the target and its bindings at click time.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.asiscomponents.CardInfoDetailButton
import com.evsaro.baseapp.ui.asiscomponents.CardSubscriptionAndVisaDetailButton
import com.evsaro.baseapp.ui.asiscomponents.NfcSwitch
import com.evsaro.baseapp.ui.asiscomponents.PinEntryEditText
import com.evsaro.baseapp.ui.common.about.AboutActivity
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationActivity
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import com.evsaro.baseapp.ui.common.favourites.FavouritesActivity
import com.evsaro.baseapp.ui.common.feedback.FeedbackActivity
import com.evsaro.baseapp.ui.common.neartopup.NearTopupActivity
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import com.evsaro.baseapp.ui.common.routestations.StationLandService
import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment
import com.evsaro.baseapp.ui.common.settings.SettingsActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * One listener serves many screens. kind picks the branch, and target must be the exact type that
 * branch casts to, or the click throws ClassCastException. 29 and 30 are the where-is-my-bus
 * buttons. Any kind above 30 falls to the else branch and needs a SmartStationDetailActivity.
 */
class DispatchClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /** The where-is-my-bus details button: the details sheet opens over the map. */
    constructor(details: Fragment, activity: WhereIsMyBusActivity) : this(activity, 29)

    /** The where-is-my-bus list button: the details sheet goes back down to the list. */
    constructor(activity: WhereIsMyBusActivity, details: Fragment) : this(activity, 30)

    /**
     * Only kinds 4 and 9 use the clicked view: 4 forwards it to the entry's tap listener, and 9
     * takes its window token to hide the keyboard.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Going through the host activity's OnBackPressedDispatcher lets any registered
                // back callbacks run before the default back handling; requireActivity throws
                // IllegalStateException if the fragment is not attached.
                val fragment = target as DeveloperToolsFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val button = target as CardInfoDetailButton
                // Expanding happens here, but collapsing is left to the button's own collapse
                // method.
                when (button.state) {
                    ExpandState.COLLAPSED -> {
                        button.toggleButton?.icon = ContextCompat.getDrawable(
                            button.context,
                            R.drawable.ic_baseline_keyboard_arrow_up_24
                        )
                        // The state becomes EXPANDED only when a body container exists, so a
                        // button without one stays COLLAPSED and the next tap takes this branch
                        // again.
                        val body = button.bodyContainer
                        if (body != null) {
                            button.state = ExpandState.EXPANDED
                            ViewUtils.show(body)
                        }
                    }
                    ExpandState.EXPANDED -> button.collapse()
                }
            }
            2 -> {
                val button = target as CardSubscriptionAndVisaDetailButton
                // Same expand logic as kind 1, but with the subscription panel's own enum, so the
                // two button types cannot share one branch.
                when (button.state) {
                    SubscriptionExpandState.COLLAPSED -> {
                        button.toggleButton?.icon = ContextCompat.getDrawable(
                            button.context,
                            R.drawable.ic_baseline_keyboard_arrow_up_24
                        )
                        val body = button.bodyContainer
                        if (body != null) {
                            button.state = SubscriptionExpandState.EXPANDED
                            ViewUtils.show(body)
                        }
                    }
                    SubscriptionExpandState.EXPANDED -> button.collapse()
                }
            }
            // VirtualCardDetailActivity
            3 -> {
                val nfcSwitch = target as NfcSwitch
                val newState: Boolean
                // The new state is the opposite of the current checked value: a checked switch is
                // turned off and reports false, and an unchecked one is turned on and reports
                // true.
                if (nfcSwitch.checked) {
                    nfcSwitch.turnOff()
                    newState = false
                } else {
                    nfcSwitch.turnOn()
                    newState = true
                }
                // checked is written only after turnOn or turnOff has run, so those calls still
                // see the old value.
                nfcSwitch.checked = newState
                // The virtual card screen is told only when a switch listener is set; it must be a
                // CallbackDispatcher whose first and second receivers are the activity and its
                // binding, or the casts throw.
                nfcSwitch.switchListener?.let { listener ->
                    val pair = listener as CallbackDispatcher
                    val activity = pair.firstReceiver as VirtualCardDetailActivity
                    val binding = pair.secondReceiver as VirtualCardDetailBinding
                    onVirtualCardNfcSwitched(activity, binding, newState)
                }
            }
            // Keep the cursor at the end, then forward the click
            4 -> {
                val entry = target as PinEntryEditText
                // With "1234" typed, the selection goes to index 4, after the last digit; text!!
                // throws if the field has no text object.
                entry.setSelection(entry.text!!.length)
                entry.onTapListener?.onClick(view)
            }
            // VirtualCardDetailActivity
            5 -> {
                val activity = target as VirtualCardDetailActivity
                // prepareNavigation runs on the activity before the QR reader screen is started.
                activity.prepareNavigation()
                ActivityNavigator.start(activity, Intent(activity, QrReadActivity::class.java))
            }
            6 -> {
                val fragment = target as BaseFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            7 -> {
                // Kinds 7 and 8 call finish directly, so no back-press callbacks run, unlike the
                // dispatcher branches.
                val activity = target as AboutActivity
                activity.finish()
            }
            8 -> {
                val activity = target as CardApplicationActivity
                activity.finish()
            }
            9 -> {
                val fragment = target as ApplicationQueryFragment
                (fragment.binding!!.applicationNumber as TextInputLayout).clearError()
                (fragment.binding!!.identityInput as TextInputLayout).clearError()
                // The keyboard is hidden with the clicked button's window token, with no flags,
                // before any error is shown.
                val imm = fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // isValid starts true and is cleared by the first failed check; the errors were
                // cleared just above, so only errors from this click remain.
                var isValid = true
                val identityText = (fragment.binding!!.identityInput as TextInputLayout).editText?.text
                // The identity must be exactly 11 characters: 10 digits set the length error and
                // skip the application number check, so at most one error shows at a time.
                if (identityText == null || identityText.length != 11) {
                    (fragment.binding!!.identityInput as TextInputLayout).error =
                        fragment.getString(R.string.your_identity_lenght_wrong_error)
                    isValid = false
                } else {
                    val applicationNumberText = (fragment.binding!!.applicationNumber as TextInputLayout).editText?.text
                    // The empty-number error is set only when the field's text exists and has
                    // length 0; a missing edit text passes this check.
                    if (applicationNumberText != null && applicationNumberText.isEmpty()) {
                        (fragment.binding!!.applicationNumber as TextInputLayout).error =
                            fragment.getString(R.string.application_number_cannot_be_empty)
                        isValid = false
                    }
                }
                if (isValid) {
                    // The fragment's view model is the host activity's, so the provider hands
                    // out the same instance.
                    val vm = ViewModelProvider(fragment.requireActivity())[CardApplicationViewModel::class.java]
                    // Both values are read again from the fields as strings at submit time rather
                    // than reusing the values checked above.
                    val identity = (fragment.binding!!.identityInput as TextInputLayout).editText?.text.toString()
                    val applicationNumber = (fragment.binding!!.applicationNumber as TextInputLayout).editText?.text.toString()
                    // The query is launched only when both checks passed.
                    vm.queryApplication(identity, applicationNumber)
                }
            }
            10 -> {
                val activity = target as CardQueryActivity
                // Kinds 10, 11 and 12 leave through the activity's own dispatcher, so each
                // screen's back callbacks decide what happens.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            11 -> {
                val activity = target as FavouritesActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            12 -> {
                val activity = target as FeedbackActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            13 -> {
                val fragment = target as FeedbackContactFragment
                // An empty link does nothing. Pinned to the Google Maps app, so without it
                // startActivity throws and the exception is only logged.
                try {
                    // The contact info is read from CoroutineLauncher at click time; if it or its
                    // maps URL is null, the empty string takes the do-nothing path.
                    val mapsUrl = CoroutineLauncher.contactInfo?.mapsUrl ?: ""
                    if (mapsUrl.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl))
                        intent.setPackage("com.google.android.apps.maps")
                        fragment.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            14 -> {
                val fragment = target as FinancialTransactionsFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            15 -> {
                val fragment = target as ReceiptFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            16 -> {
                val activity = target as NearTopupActivity
                // Puts the near-top-up screen back into its searching look before the search
                // restarts.
                val binding = activity.binding
                // The retry button is disabled first, so it cannot start the reset again while the
                // reset is running.
                binding.tryAgainButton.isEnabled = false
                binding.statusIcon.fadeOut(NearTopupCallback(binding, 2))
                binding.statusBackground.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(activity, R.color.nt_success_color)
                )
                // 365 dp is turned into pixels with the display density: at density 2.0 the panel
                // is moved down by 730 px.
                binding.infoPanel.translationY = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 365F, activity.application.resources.displayMetrics
                )
                binding.infoText.text = activity.getString(R.string.near_topup_info_text)
                ViewUtils.show(binding.bgAnimatedVector)
                // The ring's stroke is 2 dp in pixels, truncated to an int: 4 px at density 2.0, 5
                // px at density 2.75 (5.5 truncated).
                binding.progressRing.setStrokeSize(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2F, activity.application.resources.displayMetrics
                    ).toInt()
                )
                // The search starts over and the next tag is read again.
                activity.restartSearch()
            }
            17 -> {
                // binding!! throws if the sheet's view binding has already been cleared.
                val sheet = target as OtpValidationBottomSheet
                // A new code is asked for; the input is cleared and re-enabled so the new code can
                // be typed, and the timer restarts.
                sheet.binding!!.otpInput.text?.clear()
                sheet.binding!!.otpInput.isEnabled = true
                // The sheet's own resend action asks for the code, resets the button and restarts
                // the timer.
                sheet.binding!!.resendSms.callOnClick()
            }
            18 -> {
                val activity = target as PaymentDirectActivity
                // Kinds 18 and 19 ask for confirmation through the cancel dialog instead of
                // leaving the payment screen directly.
                activity.showCancelTransactionDialog()
            }
            19 -> {
                val activity = target as EndlessCardPaymentActivity
                activity.showCancelTransactionDialog()
            }
            20 -> {
                val dialog = target as PermissionsDialog
                val ctx = dialog.requireActivity()
                // The permission items are built with the host activity as context; the result
                // goes to the callback only when both the holder and its callback are set.
                val allowedPermissions = dialog.buildPermissionItems(ctx)
                dialog.permissionHolder?.callback?.onPermissionsResult(allowedPermissions)
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }
            21 -> {
                val adapter = target as TripStationAdapter
                val listener = adapter.listener
                val fragment = listener.fragment
                // The location lookup starts only when the phone's location is on; it runs in the
                // fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
                if ((fragment.requireActivity() as BaseActivity).checkPhoneLocationActive())
                    fragment.lifecycleScope.launch { resolveCurrentLocation(fragment) }
            }
            22 -> {
                val fragment = target as ProfileFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            23 -> {
                val activity = target as SelectableListActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            24 -> {
                val dialog = target as RouteStationDetailDialog
                // A null selection makes the click do nothing; otherwise it holds the station
                // model and the fragment to start from.
                val selection = dialog.stationSelection
                if (selection != null) {
                    val (m, fragment) = selection
                    // Coordinates are passed as strings because the active station model takes
                    // them in that form.
                    val activeStationModel = ActiveStationModel(
                        m.stationId,
                        m.stopName,
                        0,
                        1,
                        m.latitude.toString(),
                        m.longitude.toString(),
                        0F
                    )
                    // The model is passed under the "intent_active_station_model" key, which the
                    // detail screen must read with the same key.
                    val intent = Intent(fragment.context, SmartStationDetailActivity::class.java)
                    intent.putExtra("intent_active_station_model", activeStationModel)
                    // Nothing starts if the fragment is no longer attached to an activity.
                    fragment.activity?.let {
                        ActivityNavigator.start(it, intent)
                    }
                }
            }
            25 -> {
                val fragment = target as RouteStationListFragment
                val intent = Intent(fragment.requireContext(), StationLandService::class.java)

                // The service is stopped only if it is found running, so a tap while it is stopped
                // does nothing.
                var isServiceRunning = false
                val manager = fragment.requireContext().getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
                // Integer.MAX_VALUE asks for every entry; on newer Android versions
                // getRunningServices lists only the caller's own services, which still covers this
                // app's service.
                for (runningServiceInfo in manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (StationLandService::class.java.name == runningServiceInfo.service.className) {
                        isServiceRunning = true
                        break
                    }
                }
                if (isServiceRunning)
                    try {
                        // Any exception from stopService is printed and swallowed, so the click
                        // never crashes the list.
                        fragment.requireContext().stopService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
            }
            26 -> {
                val fragment = target as SelectListFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            27 -> {
                val dialog = target as DarkModeDialog
                with(dialog) {
                    // Only store and apply the mode when it differs from the current one. The
                    // settings screen's callback stores it and applies the theme.
                    if (currentState !== selectedState) {
                        callback?.invoke(selectedState)
                    }
                    // The dialog closes whether or not the mode changed.
                    dismiss()
                }
            }
            28 -> {
                val dialog = target as LanguageSelectDialog
                (dialog.activity as? SettingsActivity)?.let { activity ->
                    val language = dialog.selectedLanguage
                    // The chosen language's value is shown at once in the settings row and stored
                    // under "key_language".
                    activity.binding.languageValue.text = language.value
                    val repository = activity.viewModel.prefs
                    repository.preferences.preferences.putString("key_language", language.value)
                    // Drop the stored tokens after the language change. They are kept in the
                    // same store as the settings.
                    val tokenStorage = repository.preferences.preferences
                    tokenStorage.remove("access_token_token")
                    tokenStorage.remove("refresh_token")
                    tokenStorage.remove("access_token_date")
                    tokenStorage.remove("access_token_expires_in")
                    // The dialog only offers a restart; the new language is already stored,
                    // whatever the user chooses.
                    activity.openDialog(
                        CustomDialog.Builder.CustomDialogParams(
                            activity.getString(R.string.language_configuration_changed),
                            activity.getString(R.string.app_require_restart_or_continue),
                            positiveButtonText = activity.getString(R.string.restart)
                        ),
                        {
                            // Restart starts the app again from its launcher screen.
                            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                                // makeRestartActivityTask builds an intent that clears the current
                                // task, so the launcher screen opens as the only screen.
                                activity.startActivity(Intent.makeRestartActivityTask(it.component))
                            }
                        },
                        DialogCallbacks.restartDialogDismiss
                    )
                }
                // The language dialog closes even when its host is not SettingsActivity, in which
                // case nothing is stored.
                dialog.dismiss()
            }
            29 -> {
                val activity = target as WhereIsMyBusActivity
                // Kinds 29 and 30 come from the two secondary constructors; only the sheet's state
                // is set, and the sheet behaviour animates the change.
                activity.bottomSheetFactory.state = BottomSheetBehavior.STATE_EXPANDED
            }
            30 -> {
                val activity = target as WhereIsMyBusActivity
                activity.bottomSheetFactory.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            else -> {
                // Every kind not matched above, negative numbers included, lands here, so target
                // must then be a SmartStationDetailActivity.
                val activity = target as SmartStationDetailActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
