/*
 * Routes Android, Maps, Fragment and Play Services callbacks to screens, view models, dialogs and
 * task helpers. Each override casts target to the type its kind expects and then acts on that
 * object, so a kind paired with the wrong target throws a ClassCastException on the first
 * callback. The adapter keeps no state beyond its two constructor values, and everything it reads
 * or changes lives in the target. Methods without a when ignore kind entirely. Some callbacks
 * chain across instances: a bus marker click posts a fragment result under the BUS_DATA key, and
 * the RouteMapActivity branch of onFragmentResult reads it back to scroll the bus pager.
 */
package unnamed

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import android.content.ClipData
import androidx.core.os.BundleCompat
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CompletableDeferred
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity
import com.evsaro.baseapp.ui.common.favourites.FavouritesActivity
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordActivity
import com.evsaro.baseapp.ui.common.login.LoginActivity
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import java.util.concurrent.ScheduledFuture

// Shared callback object; kind selects which target and behaviour each callback uses.
class CallbackAdapter2(val target: Any?, val kind: Int) : ResultCallback, ActivityResultCallback<Any?>, Toolbar.OnMenuItemClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnPoiClickListener, FragmentResultListener, OnCompleteListener<Any?> {
    /**
     * The argument's type depends on kind. Kind 20 gets a map from permission string to granted
     * flag, kind 21 gets a nullable Boolean, and the other kinds get an ActivityResult, so the
     * cast chosen by kind must match what the launcher delivers.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            5 -> {
                val tc = target as BaseActivity
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK, and any other code, including a cancel, leaves the
                // activity untouched.
                if (result.resultCode == -1) {
                    val b1 = result.data
                    // With no result Intent the flag falls back to false and both strings fall
                    // back to empty, so onPhoneValidationResult gets non-null arguments. For
                    // example, data carrying only the phone gives ("", phone, false).
                    val b = if (b1 != null) b1.getBooleanExtra("result_intent_is_phone_validated", false) else false
                    val s = if (b1 != null) b1.getStringExtra("result_intent_trans_quid") else null
                    val s1 = if (s == null) "" else s
                    val s3 = if (b1 != null) b1.getStringExtra("result_intent_phone") else null
                    val s2 = s3 ?: ""
                    tc.onPhoneValidationResult(s1, s2, b)
                }
            }
            12 -> {
                val x = target as FavouriteRoutesFragment
                val result = o as ActivityResult
                val a1 = result.resultCode
                // Result codes 3 and 2 both reload the favourite routes, and any other code,
                // including RESULT_OK, changes nothing.
                if (a1 == 3) {
                    x.viewModel.loadFavouriteRoutes()
                } else if (a1 == 2) {
                    x.viewModel.loadFavouriteRoutes()
                }
            }
            13 -> {
                val f1 = target as FavouritesFragment
                val result = o as ActivityResult
                val a1 = result.resultCode
                // As with routes, only codes 3 and 2 reload the favourite stations.
                if (a1 == 3) f1.viewModel.loadFavouriteStations()
                else if (a1 == 2) f1.viewModel.loadFavouriteStations()
            }
            20 -> {
                val er = target as PermissionsDialog
                val map = o as Map<*, *>
                val iterator = map.entries.iterator()
                var d = er.permissionItems
                var c = er.pendingItems
                // Each returned permission is matched to the first pending item with the same
                // permission string. Entries with no pending match are skipped with no preference
                // write and no callback.
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    var ar: PermissionItem? = null
                    run _run@{
                        c.iterator().let {
                            while (it.hasNext()) {
                                val item = it.next()
                                if (item.type.permission == entry.key) {
                                    ar = item
                                    return@_run
                                }
                            }
                        }
                    }
                    if (ar != null) {
                        val c1 = ar?.type ?: continue
                        val f1 = er.shared
                        // The permission is marked in preferences as already asked, and the value
                        // written is true whether it was granted or denied.
                        f1.edit().putBoolean(c1.permission, true).apply()
                        // permissionItems collects (type, granted) pairs across pages, and this
                        // list is what the final callback receives.
                        d.add(Pair(c1, entry.value as Boolean))
                        if (entry.value as Boolean) {
                            val b1 = er.permissionHolder
                            if (b1 != null) {
                                b1.onGranted?.invoke()
                            }
                        }
                        else {
                            val b1 = er.permissionHolder
                            if (b1 != null) {
                                b1.onDenied?.invoke()
                            }
                        }
                    }
                }
                val a4 = er.binding
                a4!!
                // Reaching the last pending page ends the flow: the collected results go to the
                // holder's callback and the dialog is dismissed with state loss allowed, so
                // closing does not fail after state is saved. Otherwise the pager moves one page
                // on.
                if (a4.pager.currentItem == c.size - 1) {
                    val b1 = er.permissionHolder
                    if (b1 != null) {
                        val c1 = b1.callback
                        if (c1 != null) {
                            c1.onPermissionsResult(d)
                        }
                    }
                    er.dismissAllowingStateLoss()
                } else {
                    val a2 = er.binding
                    a2!!
                    val i2 = a2.pager.currentItem + 1
                    val a1 = er.binding
                    a1!!
                    a1.pager.setCurrentItem(i2, true)
                    val a6 = er.binding
                    a6!!
                    val d1 = a6.countPermission
                    val a5 = er.binding
                    a5!!
                    // The counter is one-based over the pending count and reads currentItem after
                    // the move, so with three pending items, landing on index 1 shows 2/3.
                    d1.setText("${a5.pager.currentItem + 1}/${c.size}")
                }
            }
            21 -> {
                val fr = target as PermissionRequestFragment
                // The granted flag is not used, and checkPermission runs again after every result.
                val b1 = o as Boolean?
                fr.checkPermission()
            }
            else -> {
                val activity = target as ProfileActivity
                val result = o as ActivityResult
                // Only result code 97414 ends the session and closes the profile screen, and all
                // other codes are ignored.
                if (result.resultCode == 97414) {
                    activity.viewModel.terminateSession()
                    activity.finish()
                }
            }
        }
    }
    /**
     * Ignores kind and dismisses whichever DialogFragment is the target.
     */
    fun onDismiss() {
        val b = target as DialogFragment
        b.dismiss()
    }
    /**
     * Stores the entered text as given and enables the secondary button on every change, with no
     * check on the value.
     */
    fun onMoneyChanged(money: String) {
        val b = target as AmountSelectDialogFragment
        b.amountInput = money
        b.binding.secondaryButton.isEnabled = true
    }
    /**
     * Each list element must be a Pair whose second value is the Boolean grant flag. The action
     * runs only when no flag is false, so an empty list also counts as fully granted.
     */
    override fun onPermissionsResult(list: ArrayList<*>) {
        if (kind == 23) {
            val activity = target as TripPlannerActivity
            val results = ArrayList<Boolean>(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) results.add((iterator.next() as Pair<*, *>).second as Boolean)
            // The last known fix becomes the start point, as a map tap on the start would.
            if (!results.contains(false)) activity.lifecycleScope.launch {
                activity.getLastKnownLocation()?.let { activity.onMapPointSelected(LatLng(it.latitude, it.longitude), true) }
            }
        }
        else {
            val qr1 = target as GoogleMap
            val results = ArrayList<Boolean>(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) results.add((iterator.next() as Pair<*, *>).second as Boolean)
            if (!results.contains(false)) {
                // The my-location layer and its button are switched on only after the check above
                // finds every requested permission granted.
                qr1.isMyLocationEnabled = true
                qr1.uiSettings.isMyLocationButtonEnabled = true
            }
        }
    }
    /** Kind 6 (MapReadyCallback): a place tapped on the trip planner's map is offered as the trip's start or end point. */
    override fun onPoiClick(poi: PointOfInterest) {
        val activity = target as TripPlannerActivity
        val dialog = PlannerPointDialog()
        dialog.onClickListener = PlannerPointListener(activity, poi.latLng)
        dialog.show(activity.supportFragmentManager, "PlannerPointDialog")
    }

    /**
     * Every branch returns true, which marks the click as consumed, so the map skips its default
     * camera move and info window. The bus branch opens its info window itself.
     */
    override fun onMarkerClick(s: Marker): Boolean {
        when (kind) {
            0 -> {
                val activity = target as DealerCentersActivity
                // Markers whose tag is not a DealerCenterModel are consumed but select nothing.
                if (s.getTag() is DealerCenterModel) {
                    activity.viewModel.selectCenter(s.getTag() as DealerCenterModel)
                }
                return true
            }
            else -> {
                val rd = target as RouteMapFragment
                // A click on the marker whose tag matches the current selection, or on a marker
                // without a tag, does nothing.
                if (rd.selectedMarker?.tag != s.tag && s.tag != null) {
                    val b = s.tag
                    if (b is RouteStationUiModel) {
                        // The previous selection is restored first. Then this marker gets the
                        // highlighted station icon and z-index 2, so it draws above the other
                        // markers.
                        rd.updateSelectedStationIcon()
                        val model = s.tag as RouteStationUiModel
                        val ze = CacheEditor(rd.requireContext(), 0)
                        ze.payload = model
                        s.setZIndex(2.0f)
                        s.setIcon(BitmapDescriptorFactory.fromBitmap(CacheEditor.createStationMarkerDefault(ze, R.color.station_color, 29)))
                        // selectedMarker changes only for station markers, and bus taps leave it
                        // as it was.
                        rd.selectedMarker = s
                    } else if (b is RouteBusUiModel) {
                        // Posts the tapped bus under the bus select request key, and
                        // RouteMapActivity's branch of onFragmentResult reads BUS_DATA from that
                        // bundle.
                        rd.setFragmentResult("com.evsaro.baseapp.ui.common.routemap.map.BUS_SELECT_REQUEST_KEY", bundleOf("com.evsaro.baseapp.ui.common.routemap.map.BUS_DATA" to s.tag))
                        // A new info-window adapter holds this bus model and replaces the map's
                        // previous one, so showInfoWindow renders the tapped bus.
                        rd.stationCancelable = CancelableTask(rd.requireContext(), 0)
                        rd.stationCancelable!!.busModel = s.tag as RouteBusUiModel
                        // The map must be ready before a bus marker is tapped, or this throws.
                        rd.map!!.setInfoWindowAdapter(rd.stationCancelable)
                        s.showInfoWindow()
                    }
                }
                return true
            }
        }
    }
    /**
     * Only true acts: the stored user is cleared with the logout status and emailVerification
     * becomes USER_LOGOUT. False is ignored.
     */
    fun onLogoutChanged(z: Boolean) {
        val b = target as ChangePhoneFragment
        if (z) {
            val model = b.viewModel
            ((model.preferences as AuthRepository).sessionStore as UserSessionStore).clearUser("status_logout")
            model.emailVerification.value = OtpChannel.USER_LOGOUT
        }
    }
    /**
     * Kind 2 forwards the key and bundle unchanged to a function held as target. Kind 11 handles
     * the date picker result, and any other kind treats the bundle as a bus selection.
     */
    override fun onFragmentResult(s: String, bundle: Bundle) {
        when (kind) {
            2 -> {
                val function = target as (String, Bundle) -> Unit
                function(s, bundle)
            }
            11 -> {
                val activity = target as EndlessCardActivity
                // The hash comparison is only a pre-check, and the string equality below decides,
                // so a different key with the same hash is still rejected.
                if (s.hashCode() == -1672463984) {
                    if (s == "result_date_picker_date") {
                        val string = bundle.getString("bundle_date_picker_date")
                        // If the bundle has no date, or the input layout has no EditText, nothing
                        // is written.
                        if (string != null) {
                            activity.binding.dateInput.editText?.setText(string)
                        }
                    }
                }
            }
            else -> {
                val activity = target as RouteMapActivity
                // BundleCompat reads the typed Parcelable on both older and newer API levels. A
                // bundle without BUS_DATA yields null, and then nothing happens.
                val model = BundleCompat.getParcelable(bundle, "com.evsaro.baseapp.ui.common.routemap.map.BUS_DATA", (RouteBusUiModel::class.java)) as RouteBusUiModel?
                if (model != null) {
                    val q = activity.binding
                    val ec = (q.viewPagerBusPager.adapter) as BusPagerAdapter
                    val a1 = model.plaque
                    // Buses are matched by plaque, not by object identity. indexOfFirst gives -1
                    // when the bus is not in the pager, and then the page stays where it is.
                    val index = ec.models.indexOfFirst { it.plaque == a1 }
                    if (index > -1) {
                        val q1 = activity.binding
                        q1.viewPagerBusPager.setCurrentItem(index, true)
                    }
                }
            }
        }
    }
    /**
     * Hands content committed by an input method to the target View's receive-content handling.
     * Returns true only when the view consumed all of it, and returns false early when the
     * permission request throws.
     */
    fun onCommitContent(fd: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        val b = target as View
        var extras = bundle
        var supported = false
        // flag 1 asks for read permission on the committed content
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                fd.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return supported
            }
            // The wrapped framework object is added to a new Bundle copied from the caller's
            // extras, so the caller's bundle itself is not modified.
            val parcelable = fd.unwrap() as Parcelable?
            if (bundle == null) extras = Bundle()
            else extras = Bundle(bundle)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val data = ClipData(fd.description, ClipData.Item(fd.contentUri))
        // Source 2 marks the content as coming from the input method.
        val fd1 = ContentInfoCompat.Builder(data, 2)
        fd1.setLinkUri(fd.linkUri)

        fd1.setExtras(extras)
        // performReceiveContent returns the part left unconsumed, so null means the view took
        // everything.
        if (ViewCompat.performReceiveContent(b, fd1.build()) == null) supported = true
        return supported
    }
    /**
     * Logs the name of the renderer enum constant at index i, and an index outside the enum's
     * range throws.
     */
    fun onMapsRendererReady(i: Int) {
        val b = target as BaseApplication
        Logger.logInfo(b, "BaseApp", "MapsInitializer initialize --> Renderer : " + MapsInitializer.Renderer.values()[i].name)
    }
    /**
     * Kind 0 stores a String result as the token, and kind 1 passes the raw result into a
     * deferred. Kind 2 starts the held Intent, kind 3 only signals completion with null, and any
     * other kind cancels a scheduled future.
     */
    override fun onComplete(h: Task<Any?>) {
        if (kind == 0) {
            val model = target as CardOptionsViewModel
            // A failed or cancelled task leaves the token unchanged and triggers no balance check.
            if (!h.isSuccessful) return
            val o = h.getResult()
            val s = o as String
            model.token = s
            // The request reads mifareId and the token just stored, as they are at completion time.
            model.checkBalanceNotifier()
        }
        else if (kind == 1) {
            val z = target as CompletableDeferred<Any?>
            val o = h.getResult()
            z.complete(o)
        }
        else if (kind == 2) IntentStarter.start(target as Intent)
        else if (kind == 3) {
            val hs = target as DeferredHolder
            // The completion carries no value, so waiters learn only that the task finished, not
            // whether it succeeded.
            hs.deferred.complete(null)
        }
        else {
            val hs = target as ScheduledFuture<*>
            // cancel(false) stops the future if it has not started yet but lets a running
            // execution finish.
            hs.cancel(false)
        }
    }
    /**
     * Every kind acts only on the report button and returns false, reporting the item as not
     * consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            7 -> {
                val activity = target as BalanceTransactionActivity
                if (item.itemId == R.id.report_button) {
                    // Kinds 7, 9 and 14 go to login when their user lookup returns null, and
                    // otherwise open the report dialog. Kinds 7 and 9 also pass card info, while
                    // the other kinds open the dialog directly.
                    if ((activity.viewModel.gateway as AuthRepository).getUser() == null) activity.navigateToLogin()
                    else ReportIssueDialog().showWithExtra(activity.supportFragmentManager, ScreenCode.BALANCE_TRANSACTIONS, activity.viewModel.cardInfoResult)
                }
                return false
            }
            9 -> {
                val activity = target as CardQueryActivity
                if (item.itemId == R.id.report_button) {
                    if (activity.viewModel.userPreferencesActions.getUser() == null) activity.navigateToLogin()
                    else ReportIssueDialog().showWithExtra(activity.supportFragmentManager, ScreenCode.BALANCE_TRANSACTIONS, activity.cardInfoResult)
                }
                return false
            }
            14 -> {
                val activity = target as FavouritesActivity
                if (item.itemId == R.id.report_button) {
                    if ((activity.application as BaseApplication).userPreferences == null) activity.navigateToLogin()
                    else ReportIssueDialog().show(activity.supportFragmentManager, ScreenCode.FAVORITES)
                }
                return false
            }
            15 -> {
                val l1 = target as ForgotPasswordActivity
                if (item.itemId == R.id.report_button) {
                    ReportIssueDialog().show(l1.supportFragmentManager, ScreenCode.FORGOT_PASSWORD)
                }
                return false
            }
            16 -> {
                val l1 = target as LoginActivity
                if (item.itemId == R.id.report_button) {
                    ReportIssueDialog().show(l1.supportFragmentManager, ScreenCode.LOGIN)
                }
                return false
            }
            else -> {
                val l1 = target as NfcTicketActivity
                if (item.itemId == R.id.report_button) {
                    ReportIssueDialog().show(l1.supportFragmentManager, ScreenCode.NFC_TICKET)
                }
                return false
            }
        }
    }
}
