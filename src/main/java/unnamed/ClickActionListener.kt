/*
 * Routes click events from many screens through one View.OnClickListener: the integer actionType
 * picks a branch of onClick, and each branch casts owner and payload to the host and data types it
 * expects. Most branches start another activity with extras, open a dialog or bottom sheet, or
 * hand the payload to a view model or host method. Case 19 puts a new listener with actionType 20
 * on the send button, and that branch builds and submits an issue report from the same dialog and
 * issue definition. Any actionType not listed, including negatives, shows the transaction detail
 * dialog.
 */
package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.WebView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.cards.UserCardModel
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.data.models.greenpay.OperatorsResult
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.report.get.GetScreenIssueByUserIdResult
import com.evsaro.baseapp.data.models.report.get.ScreenDetailKeyValue
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListType
import com.evsaro.baseapp.ui.common.guestpayment.GuestPaymentType
import com.evsaro.baseapp.ui.common.guestpayment.GuestPaymentUserInfoActivity
import com.evsaro.baseapp.ui.common.pastreport.PastReportsActivity
import com.evsaro.baseapp.ui.common.pastreport.detail.PastReportDetailActivity
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment
import com.evsaro.baseapp.ui.common.settings.SettingsActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.baseapp.ui.common.transactioncard.FilterResult
import com.evsaro.baseapp.ui.common.transactioncard.MoreTransactionFilterBottomSheet
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment
import com.evsaro.baseapp.utils.report.IssueDefinition
import com.evsaro.coreapp.R
import com.evsaro.virtualcard.models.VirtualCard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.timepicker.MaterialTimePicker

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Click listener shared by several screens; actionType selects the handler.
class ClickActionListener(val actionType: Int, val owner: Any, val payload: Any): View.OnClickListener {
    /**
     * The clicked view is never read, so case 22 can call onClick(null) again. Each branch uses
     * unchecked casts, so the owner and payload given to the constructor must match the types its
     * actionType expects, or the click throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Starts a card load payment when the chosen amount lies inside the view model's
            // limits, and otherwise explains why it cannot.
            0 -> {
                val instance = owner as CardLoadBalanceSelectActivity
                val cardData = payload as UserCardModel
                val amount = instance.viewModel.amount
                // minAmount and maxAmount are force-unwrapped, so both must be set before the
                // button can be clicked. Example with min 10 and max 500: 50 passes, 5 fails, and
                // 0 fails before the limits are read.
                if (amount > 0.0 && amount >= instance.viewModel.minAmount!! && amount <= instance.viewModel.maxAmount!!){
                    val applicationContext = instance.applicationContext
                    instance.prepareNavigation()
                    val intent2 = Intent(applicationContext, PaymentActivity::class.java)
                    // The total is the sum of the two rounded values, not the rounded sum. Amount
                    // 50.4 and commission 1.6 give 50 and 2, so the total is 52.
                    val paymentInfo = PaymentInfoModel(instance.viewModel.amount.roundToInt(), instance.viewModel.commission.roundToInt(), instance.viewModel.amount.roundToInt() + instance.viewModel.commission.roundToInt(), cardData.mifareId, CardLoadPayment)
                    intent2.putExtra("intent_payment_info", paymentInfo)
                    CommonExtensions.startActivityAnimated(instance, intent2)
                }
                else{
                    // A non-zero amount outside the limits gets the min/max dialog. An amount
                    // equal to a limit never gets here, because the first check already accepted
                    // it.
                    if(amount != 0.0 && (amount <= instance.viewModel.minAmount!! || amount >= instance.viewModel.maxAmount!!)){
                        instance.showDialogWithCancel(instance.getString(R.string.attention), instance.getString(R.string.max_min_load_error, formatCurrency(instance.viewModel.minAmount), formatCurrency(instance.viewModel.maxAmount)), DialogActions.DEFAULT)
                    }
                    else{
                        // Only a zero amount is left at this point, so this shows the prompt to
                        // pick an amount first.
                        if(amount == 0.0){
                            instance.showDialogWithCancel(instance.getString(R.string.please_select_amount), instance.getString(R.string.please_before_continue_select_an_amount), DialogActions.DEFAULT)
                        }
                    }
                }
                return
            }
            // Pays with a virtual card. Its mifareId is the card to load, and its recId goes into
            // the VirtualCardPayment kind.
            1 -> {
                val instance = owner as CardLoadBalanceSelectActivity
                val cardData = payload as VirtualCard
                instance.submitPayment(cardData.mifareId, VirtualCardPayment(cardData.recId))
                return
            }
            // Same submitPayment call as case 1, but for a listed user card with the plain
            // CardLoadPayment kind.
            2 -> {
                val instance = owner as CardLoadBalanceSelectActivity
                val cardData = payload as UserCardListModel
                instance.submitPayment(cardData.mifareId, CardLoadPayment)
                return
            }
            // Opens the guest payment form for balance loading. The card number comes from the
            // view model's mifareId, not from the payload.
            3 -> {
                val instance = owner as BalanceTransactionActivity
                val cardInfo = payload as CardInfoResult
                instance.prepareNavigation()
                val target = GuestPaymentUserInfoActivity::class
                val intent = Intent(instance, target.java)
                intent.putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_info_model", cardInfo)
                intent.putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_mifare_id", instance.viewModel.mifareId)
                intent.putExtra("com.evsaro.baseapp.ui.common.guestpayment_guest_payment_type", GuestPaymentType.LoadBalance)
                CommonExtensions.startActivityAnimated(instance, intent)
                return
            }
            // Asks for confirmation before removing a balance notifier. Only the Yes button runs
            // ResetBalanceListener with the notifier id, and Cancel just closes the dialog.
            4 -> {
                val instance = owner as CardOptionsActivity
                val cardData = payload as BalanceNotifierResult
                // The id is whatever CommonExtensions.orDefault returns for 0 and the notifier's
                // refNo.
                val notifierId = CommonExtensions.orDefault(0, cardData.refNo)
                val builder = MaterialAlertDialogBuilder(instance)
                val mab = builder.setTitle(instance.getString(R.string.remove)).setMessage(instance.getString(R.string.are_you_sure_remove_balance_notifier)).setCancelable(true)
                mab.background = AppCompatResources.getDrawable(instance, R.drawable.background_rounded_medium_white)
                mab.setPositiveButton(instance.getString(R.string.yes), ResetBalanceListener(instance, notifierId))
                    .setNegativeButton(instance.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                    .show()
                return
            }
            // Manual card search: the query text must be at least six characters. "12345" shows
            // the error, while "123456" is queried and the NFC reading hint is hidden.
            5 -> {
                val binding = owner as NearTopupBinding
                val target = payload as CardQueryActivity
                val searchData = binding.searchView.query.toString()
                if (searchData.length >= 6) {
                    target.queryCard(searchData)
                    binding.nfcReadInfoContainer.hide()
                }
                else {
                    target.showErrorMessage(target.getString(R.string.error), target.getString(R.string.please_enter_least_six_card_number))
                }
                return
            }
            // Unlike case 3, this passes the typed search text as the card number and puts no
            // guest payment type extra.
            6 -> {
                val instance = owner as CardQueryActivity
                val cardInfo = payload as CardInfoResult
                instance.prepareNavigation()
                val target = GuestPaymentUserInfoActivity::class
                val intent = Intent(instance, target.java)
                intent.putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_info_model", cardInfo)
                intent.putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_mifare_id", instance.binding.searchView.query.toString())
                CommonExtensions.startActivityAnimated(instance, intent)
                return
            }
            // A history row fills the search box of the host screen and runs the search there.
            // handler.kind 0 means the host is a BalanceTransactionActivity, and any other kind
            // means a CardQueryActivity.
            7 -> {
                val instance = owner as CardQueryHistoryAdapter
                val data = payload as QueryHistory
                val handler = instance.listener as NavMenuHandler
                val mifareId = data.query
                val host = handler.host
                when (handler.kind)
                {
                    0 -> {
                        val activity = host as BalanceTransactionActivity
                        // setQuery is called with submit set to true, and the search is then also
                        // started directly on the view model.
                        activity.binding.searchView.setQuery(mifareId, true)
                        activity.viewModel.searchByMifareId(mifareId)
                    }
                    else -> {
                        val activity = host as CardQueryActivity
                        activity.binding.searchView.setQuery(mifareId, true)
                        activity.queryCard(mifareId)
                    }
                }
                return
            }
            // Checks the registration form in a fixed order and stops at the first field that
            // fails, so only one error shows at a time.
            8 -> {
                val instance = owner as UserDefinitionActivity
                val data = payload as UserDefinitionBinding
                // Old errors are cleared first, so a field fixed since the last try no longer
                // shows its message.
                data.nameInput.clearError()
                data.surnameInput.clearError()
                data.phoneNumberInput.clearError()
                data.dateInput.clearError()
                data.identityInput.clearError()
                // Empty fields are checked in this order: name, surname, phone, identity, date. An
                // empty surname is reported only once the name is filled.
                if (data.nameInput.editText!!.text.isNullOrEmpty()){
                    data.nameInput.error = instance.getString(R.string.can_not_be_empty)
                    return
                }
                if (data.surnameInput.editText!!.text.isNullOrEmpty()){
                    data.surnameInput.error = instance.getString(R.string.can_not_be_empty)
                    return
                }
                if (data.phoneNumberInput.editText!!.text.isNullOrEmpty()){
                    data.phoneNumberInput.error = instance.getString(R.string.can_not_be_empty)
                    return
                }
                if (data.identityInput.editText!!.text.isNullOrEmpty()){
                    data.identityInput.error = instance.getString(R.string.can_not_be_empty)
                    return
                }
                if (data.dateInput.editText!!.text.isNullOrEmpty()){
                    data.dateInput.error = instance.getString(R.string.can_not_be_empty)
                    return
                }
                // The phone is rejected when normalizePhone returns null or an empty string.
                val phoneText = normalizePhone(data.phoneNumberInput.editText!!.text.toString())
                if (phoneText.isNullOrEmpty()) {
                    data.phoneNumberInput.error = instance.getString(R.string.phone_number_not_valid)
                    return
                }
                // A name or surname of exactly one character is rejected, while two characters
                // pass.
                if (data.nameInput.editText!!.text!!.length == 1) {
                    data.nameInput.error = instance.getString(R.string.name_not_valid)
                    return
                }
                if (data.surnameInput.editText!!.text!!.length == 1) {
                    data.surnameInput.error = instance.getString(R.string.surname_not_valid)
                    return
                }
                // The consent checkbox is checked last, and an unchecked box shows a dialog
                // instead of a field error.
                if (!data.kvkkCheckBox.isChecked) {
                    instance.showConfirmDialogWithOptions(instance.getString(R.string.attention), instance.getString(R.string.kvkk_must_be_confirmed), "", DialogActions.CONFIRM, DialogActions.CANCEL)
                    return
                }
                val viewModel = instance.viewModel
                val name = data.nameInput.editText!!.text.toString()
                val sname = data.surnameInput.editText!!.text.toString()
                val tkn = data.identityInput.editText!!.text.toString()
                val tel = normalizePhone(data.phoneNumberInput.editText!!.text.toString()) ?: ""
                // The save call's address parameter receives the application_id string resource,
                // and email receives the device's ANDROID_ID.
                val content = instance.resources.getString(R.string.application_id)
                val device = Settings.Secure.getString(instance.application.contentResolver, Settings.Secure.ANDROID_ID)
                val birthDate = data.dateInput.editText!!.text.toString()
                // The birth date is converted from the form's day/month/year text to an ISO-like
                // timestamp. "05/03/1990" parses to midnight and is formatted as
                // "1990-03-05T00:00:00".
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale("tr"))
                val dateFormatter2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr"))
                var birthDate2 = Date()
                try {
                    // If the text cannot be parsed, birthDate2 keeps the Date() set above, so the
                    // current moment is sent.
                    birthDate2 = dateFormatter.parse(birthDate) ?: Date()
                } catch (pe: ParseException) {
                    pe.printStackTrace()
                }
                val birthDate3 = dateFormatter2.format(birthDate2)
                viewModel.save(firstName = name, lastName = sname, address = content, email = device, phone = tel, birthDate = birthDate3, nationalId = tkn)
                return
            }
            // The schedule type is read from the activity and passed to the load together with the
            // route.
            9 -> {
                val instance = owner as DepartureTimesActivity
                val cardData = payload as RouteCodeResult
                val mapDate = instance.scheduleType
                val viewModel = instance.viewModel
                // The button switches the direction, and the other direction's times load.
                viewModel.direction.value = if (viewModel.direction.value == Direction.FORWARD) Direction.BACKWARD else Direction.FORWARD
                // The ErrorFeedback(true) state is emitted before the load starts, so it is in
                // place while the new direction's times are fetched.
                viewModel.uiState.tryEmit(ErrorFeedback(true))
                viewModel.load(cardData, mapDate)
                return
            }
            // Opens the stations screen for a favourite route through the base activity's result
            // launcher, so the fragment's resultLauncher receives the outcome.
            10 -> {
                val instance = owner as FavouriteRoutesAdapter
                val data = payload as RouteCodeResult
                val activity = instance.fragment as FavouriteRoutesFragment
                val targetActivity = activity.activity
                val target = if (targetActivity != null) RouteStationsActivity::class.java else null
                val intent = Intent(activity.requireContext(), target)
                intent.putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", data)
                val navigation = activity.getBaseActivity()
                if (navigation != null) {
                    // If getBaseActivity returns null, nothing is launched.
                    navigation.launchForResult(activity.resultLauncher, intent)
                }
                return
            }
            // Opens the detail screen for a favourite station, started for a result the same way
            // as case 10.
            11 -> {
                val instance = owner as FavouriteStationsAdapter
                val station = payload as ActiveStationModel
                val activity = instance.fragment as FavouritesFragment
                val targetActivity = activity.activity
                val target = if (targetActivity != null) SmartStationDetailActivity::class.java else null
                val intent = Intent(activity.context, target)
                intent.putExtra("intent_active_station_model", station)
                val dispatcher = activity.getBaseActivity()
                if (dispatcher != null) {
                    dispatcher.launchForResult(activity.resultLauncher, intent)
                }
                return
            }
            // The route list's type decides where a chosen route goes: departure times or the live
            // bus stations screen. Any other type, or a missing listener, does nothing.
            12 -> {
                val instance = owner as RouteNavigationAction
                val data = payload as RouteCodeResult
                val listener = instance.listener
                if (listener != null) {
                    val activity = listener.activity
                    val dest = activity.type
                    val applicationContext = activity.applicationContext
                    if (dest == FilterableListType.ToDeparture) {
                        activity.prepareNavigation()
                        val target = DepartureTimesActivity::class
                        val intent = Intent(applicationContext, target.java)
                        intent.putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", data)
                        CommonExtensions.startActivityAnimated(activity, intent)
                    } else if (dest == FilterableListType.ToWhereIsMyBus) {
                        activity.prepareNavigation()
                        val target = RouteStationsActivity::class
                        val intent = Intent(applicationContext, target.java)
                        intent.putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", data)
                        CommonExtensions.startActivityAnimated(activity, intent)
                    }
                }
            }
            // The capture is saved to the shared Pictures collection and then offered in the share
            // chooser.
            13 -> {
                // Captures the web view into a JPEG and shares it
                val binding = owner as ActivityShowReceiptBinding
                val target = payload as ReceiptFragment
                val webView = binding.webView as WebView
                val height = webView.height
                // The bitmap matches the web view's current size. Bitmap.createBitmap throws if
                // the width or height is 0, so the view must already be laid out.
                val bitmap = Bitmap.createBitmap(webView.width, height, Bitmap.Config.ARGB_8888)
                val bgDrawable = webView.getBackground()
                val canvas = Canvas(bitmap)
                // The background, or plain white, is painted before the web view draws itself, so
                // transparent areas come out opaque in the JPEG.
                if (bgDrawable != null) {
                    bgDrawable.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }
                webView.draw(canvas)
                val filetimeStamp = System.currentTimeMillis().toString()
                val context = target.getBaseActivity()
                // From Android 13 (TIRAMISU) on, only READ_MEDIA_IMAGES is checked. Older versions
                // need both read and write external storage. A null base activity counts as not
                // permitted.
                val isPermitted = context?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        ContextCompat.checkSelfPermission(it, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    else (ContextCompat.checkSelfPermission(it,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                } ?: false
                if(isPermitted){
                    // The file is named after the current time in milliseconds, so each capture
                    // gets its own name.
                    val fileName = "$filetimeStamp.jpg";
                    val activityContext = target.getBaseActivity()?.applicationContext!!
                    var ostream: OutputStream?;
                    var imageUri: Uri?
                    if(Build.VERSION.SDK_INT >= 29){
                        val resolver: ContentResolver? = activityContext.contentResolver
                        if (resolver != null) {
                            val contentValues = ContentValues()
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                            ostream = imageUri?.let { resolver.openOutputStream(it) }
                        }
                        else{
                            imageUri = null
                            ostream = null
                        }
                    }
                    else{
                        // Before API 29, the file is written straight into the public Pictures
                        // directory and shared through a FileProvider URI with the package name
                        // plus ".provider" as authority.
                        var imagePath:File
                        var myDir:File
                        imageUri = null
                        try{
                            myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            if(!myDir.exists()){
                                myDir.mkdirs()
                            }
                            imagePath = File(myDir, fileName)
                            imageUri = FileProvider.getUriForFile(activityContext, activityContext.packageName + ".provider", imagePath)
                            ostream = FileOutputStream(imagePath)
                        }
                        catch(e: java.lang.Exception){
                            println(e.localizedMessage)
                            imageUri = null
                            ostream = null
                        }

                    }
                    // use closes the stream after the JPEG is written at quality 100.
                    ostream?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    // The chooser opens whenever a URI exists, even if its stream was null.
                    if (imageUri != null) {
                        val shareIntent = Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        shareIntent.setType("image/*");
                        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the shared
                        // content URI.
                        target.startActivity(Intent.createChooser(shareIntent, null));

                    }
                }
                else{
                    // Without permission, the permissions are only requested. The capture is not
                    // saved, so the user has to click again after granting.
                    val activity = target.getBaseActivity()
                    if (activity != null) {
                        val permissionLauncher = activity.registerLauncher
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                }
                return
            }
            // Opens the detail screen for a past report, with the issue as an extra.
            14 -> {
                val pastReportsAdapter = owner as PastReportsAdapter
                val issueData = payload as GetScreenIssueByUserIdResult
                val activity = pastReportsAdapter.listener.target as PastReportsActivity
                activity.prepareNavigation()
                val target = PastReportDetailActivity::class
                val intent = Intent(activity, target.java)
                intent.putExtra("past_report_issue_model", issueData)
                CommonExtensions.startActivityAnimated(activity, intent)
                return
            }
            // Picking an operator fills the GreenPay operator text and logo. The dialog is
            // dismissed in every case, even when operatorAdapter is null.
            15 -> {
                val activity = owner as OperatorListDialogFragment
                val data = payload as OperatorsResult
                val tag = data.operatorName
                val listener = activity.operatorAdapter
                if (listener != null) {
                    val aceptingActivity = listener as GreenPayActivity
                    aceptingActivity.binding.operatorText.setText(tag)
                    // A null operator name gives the logo lookup an empty string.
                    aceptingActivity.setOperatorLogo(tag.orEmpty())
                }
                activity.dismiss()
                return
            }
            // Deleting a stored card needs confirmation. The Yes action is ActionLambda(6,
            // activity, card).dispatchAction, and the other button only dismisses.
            16 -> {
                val instance = owner as StoredCardsAdapter
                val card = payload as StoredPaymentCard
                val activity = instance.listener.target as StoredPaymentCardsActivity
                activity.showConfirmDialogWithOptions(activity.getString(R.string.attention), activity.getString(R.string.payment_card_will_deleted_aprrove), activity.getString(R.string.yes), ActionLambda(6, activity, card)::dispatchAction, DialogActions.DISMISS, true, activity.getString(R.string.no))
                return
            }
            // Passes the chosen itinerary to tripPlannerStateEmitJob with the trip planner
            // fragment's view model.
            17 -> {
                val instance = owner as CardAndPlanAdapter
                val cardData = payload as Itinerary
                val tripPlannerCollector = instance.listener as PlanSelectionHandler
                val plannerViewModel = tripPlannerCollector.fragment.viewModel
                tripPlannerStateEmitJob(plannerViewModel, cardData)
            }
            // Writes the picked time to the trip options and to the time field. The parse and
            // format round trip pads it to two-digit hours and minutes, so hour 9 and minute 5
            // turn "9:5" into "09:05".
            18 -> {
                val instance = owner as MaterialTimePicker
                val binding = payload as TripOptionsDialog
                var text = instance.hour.toString() + ":" + instance.minute
                try {
                    val parser = SimpleDateFormat("HH:mm",Locale.forLanguageTag("tr"))
                    val formatter = SimpleDateFormat("HH:mm",Locale.forLanguageTag("tr"))
                    // If parsing fails or returns null, the unpadded text such as "9:5" is kept.
                    text = parser.parse(text)?.let { formatter.format(it) } ?: text
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val timeWrap = binding.viewModel.tripOptions
                timeWrap.time = text
                binding.binding.timeInput.setText(text)
                return
            }
            // Moves the report dialog from choosing an issue to describing it, and sets the title
            // and hint from the chosen definition.
            19 -> {
                val activity = owner as ReportIssueDialog
                val data = payload as IssueDefinition
                activity.state = DialogState.REPORT_ISSUE_VIEW
                ViewUtils.hide(activity.getBinding().issueSelectionViewContainer)
                // The definition's own title is used when it has one, and a generic prompt
                // otherwise.
                if(data.userInputTitle != null){
                    activity.getBinding().issueDetailTitle.text = data.userInputTitle
                }
                else{
                    activity.getBinding().issueDetailTitle.text = activity.getString(R.string.please_describe_your_problem)
                }
                if(data.userInputRequired){
                    activity.getBinding().issueDetailEditText.hint = activity.getString(R.string.must)
                }
                else{
                    activity.getBinding().issueDetailEditText.hint = activity.getString(R.string.optional)
                }
                // The send button gets a new listener with actionType 20 and the same dialog and
                // definition, which submitReportIssue reads back from owner and payload.
                activity.getBinding().sendReportButton.setOnClickListener(ClickActionListener(20, activity, data))
                ViewUtils.show(activity.getBinding().reportIssueViewContainer)
                return
            }
            20 -> {
                submitReportIssue()
                return
            }
            21 -> {
                // The first tap on a bus card only expands the bottom sheet. Once it is expanded,
                // a tap moves the map to that bus.
                val instance = owner as BusPagerAdapter
                val busData = payload as RouteBusUiModel
                val activity = instance.listener
                val behavior = activity.activity.busBottomSheet
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED){
                    val frag = activity.activity.busPagerHelper
                    val busStations = frag.markers
                    // Markers are matched by plaque. Every marker tag must be a RouteBusUiModel,
                    // or this cast throws.
                    val foundBus = busStations.firstOrNull { record -> (record.tag as RouteBusUiModel).plaque == busData.plaque }
                    if (foundBus != null) {
                        // The map is force-unwrapped, so it must be ready. The camera zooms to
                        // level 18 on the bus marker.
                        val gm = frag.map!!
                        gm.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                foundBus.position,
                                18.0f
                            )
                        )
                    }
                    return
                }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                return
            }
            22 -> {
                // Shows the route's fare table.
                val instance = owner as RouteStationsActivity
                val data = payload as RouteCodeResult
                val stationsList = instance.routeViewModel.prices
                // Fares already in the view model are shown again. Otherwise they are loaded by
                // route code first.
                if(stationsList.isNotEmpty()) {
                    instance.routePricesDialog = RoutePricesDialogFragment().also { it.showPrices(instance.supportFragmentManager, stationsList) }
                }
                else{
                    val viewModel = instance.routeViewModel
                    val code = data.getCode()
                    // Once the fares are in, this click shows them.
                    instance.lifecycleScope.launch { if (viewModel.loadRoutePrices(code)) onClick(null) }
                }
                return
            }
            23 -> {
                // Returns the chosen route to whoever listens on the select list request key, then
                // removes the list fragment.
                val instance = owner as SelectListFragmentHolder
                val data = payload as RouteCodeResult
                val parent = instance.listener
                if (parent != null) {
                    val target = parent.fragment as SelectListFragment
                    val result = Bundle().apply {
                        putParcelable("com.evsaro.baseapp.ui.common.result_data", data)
                    }
                    // The result is set before the fragment is removed, so it is queued for the
                    // parent fragment manager's listener before the removal is committed.
                    target.setFragmentResult("com.evsaro.baseapp.ui.common.selectlist_request_key", result)
                    val mFragmentManager = target.parentFragmentManager
                    val ft: FragmentTransaction = mFragmentManager.beginTransaction()
                    // The same slide-in and slide-out pair is used for enter, exit and both back
                    // stack directions.
                    ft.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
                    ft.remove(target)
                    ft.commit()
                }
                return
            }
            24 -> {
                // Opens the language picker with the option held in the shared ObjectRef, whose
                // element must be a LanguageOption.
                val instance = owner as SettingsActivity
                val container = payload as Ref.ObjectRef<*>
                val frag = LanguageSelectDialog()
                frag.showWithLanguage(instance.supportFragmentManager, container.element as LanguageOption)
                // The languageSettings callback is assigned after showWithLanguage is called.
                frag.languageSettings = MapTypeListener(instance)
                return
            }
            // Opens the stations screen for a route listed on a station's detail page.
            25 -> {
                val instance = owner as SmartStationAdapter2
                val routeData = payload as StationRouteModel
                val activity = instance.stationDetailActivity as SmartStationDetailActivity
                val applicationContext = activity.applicationContext
                activity.prepareNavigation()
                val target = RouteStationsActivity::class
                val intent = Intent(applicationContext, target.java)
                // The station's route is turned into a RouteCodeResult. Missing codes and names
                // become "", a null routeNo becomes 0, and the direction is UNDEFINED. The station's
                // route carries no transport type, so that is "" too.
                intent.putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", RouteCodeResult(0, routeData.routeCode ?: "", routeData.lRouteName ?: "", CommonExtensions.orDefault(0, routeData.routeNo), "", "", "",
                    RouteKind.UNDEFINED, routeData.routeCode ?: "", routeData.lRouteName ?:"", 0, RouteAndStationTypes.ROUTE, ) )
                CommonExtensions.startActivityAnimated(activity, intent)
                return
            }
            // Looks up the bus lines valid for a ticket's tariff in the local Room table and lists
            // them in a dialog.
            26 -> {
                val instance = owner as NfcTicketHolder
                val holderData = payload as NfcTicketModel
                val holderAdapter = instance.listener
                if (holderAdapter != null) {
                    // A missing tariffId is given to orDefault with -1 as the default.
                    val data = CommonExtensions.orDefault(-1, holderData.tariffId)
                    val activity = holderAdapter.activity
                    val holder = activity.viewModel.repository.nfcDao
                    // The query has one bind argument, and index 1 receives the tariff id as a
                    // long.
                    val sqlRequest = RoomSQLiteQuery.acquire("SELECT * FROM NfcBusLineDetails WHERE tariffId=?", 1)
                    sqlRequest.bindLong(1, data.toLong())
                    val database = holder.rootView as RoomDatabase
                    // Room's assertNotSuspendingTransaction runs before the blocking query on this
                    // thread.
                    database.assertNotSuspendingTransaction()
                    val cursor = CommonExtensions.queryDatabase(database, sqlRequest, false)
                    // Each row becomes a BusLineDetail built from the four looked-up columns. A
                    // missing column throws from getColumnIndexOrThrow.
                    val result = try {
                        val idIndex = cursor.getColumnIndexOrThrow("id")
                        val busLineIdIndex = cursor.getColumnIndexOrThrow("busLineId")
                        val tariffIdIndex = cursor.getColumnIndexOrThrow("tariffId")
                        val detailIndex = cursor.getColumnIndexOrThrow("detail")
                        val rows = ArrayList<BusLineDetail>(cursor.count)
                        while (cursor.moveToNext()) {
                            rows.add(BusLineDetail(cursor.getInt(idIndex), cursor.getInt(busLineIdIndex), cursor.getInt(tariffIdIndex), cursor.getString(detailIndex)))
                        }
                        rows
                    } finally {
                        cursor.close()
                        sqlRequest.release()
                    }
                    // If no row matches, no dialog is shown.
                    if (!result.isEmpty()) {
                        val example = NfcValidLinesDialog()
                        // Only the first matching row is used. Its detail text is split on commas,
                        // so "12,15" lists two lines, "12" and "15".
                        val sheet = result.first()

                        val list = try { sheet.detail.split(",") } catch (exception:Exception){ emptyList<String>() }

                        example.showLines(activity.supportFragmentManager, list)
                    }
                }
                return
            }
            27 -> {
                val instance = owner as TicketListAdapter
                val data = payload as QrTicket
                // The adapter's handler hands the ticket to its tab's view model.
                instance.actionHandler.onTicketClicked(data)
                return
            }
            // Opens the extra transaction filter sheet. The same ObjectRef is read for the current
            // FilterResult and handed to CallbackDispatcher(13, holder, instance).
            28 -> {
                val instance = owner as TransactionsCardFragment
                val holder = payload as Ref.ObjectRef<*>
                val frag = MoreTransactionFilterBottomSheet()
                frag.show(instance.childFragmentManager, holder.element as FilterResult, CallbackDispatcher(13, holder, instance))
                return
            }
            else -> {
                showTransactionDialog()
            }
        }
    }
    /**
     * Builds an issue report from the dialog's text, the issue definition, app and device details,
     * the signed-in user and the screen object stored in the dialog's extra, then submits it.
     */
    private fun submitReportIssue() {
        val reportIssueInstance = owner as ReportIssueDialog
        val issueData = payload as IssueDefinition
        val issueText = reportIssueInstance.getBinding().issueDetailEditText.text.toString()
        // When input is required, at least two characters are needed: "a" shows the error and
        // stops, "ab" is sent.
        if (issueData.userInputRequired && issueText.length < 2){
            reportIssueInstance.getBinding().issueDetailInputLayout.error = reportIssueInstance.getString(R.string.can_not_be_empty)
            return
        }
        val issueViewModel = reportIssueInstance.viewModel
        val jsonData = reportIssueInstance.extra
        val appName = reportIssueInstance.resources.getString(R.string.app_name)
        val appId = reportIssueInstance.resources.getString(R.string.application_id)
        val device = Settings.Secure.getString(reportIssueInstance.requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        val versionCode = reportIssueInstance.resources.getInteger(R.integer.version_code)
        val versionName = reportIssueInstance.resources.getString(R.string.version_name)
        val appUserAgent = getUserAgent(reportIssueInstance.requireContext())
        // The user may be null. In that case the name, mail and phone fields become "" and the
        // user id is what orDefault returns for 0.
        val sessionItem = issueViewModel.userPreferencesActions.user
        // Screen parameters depend on the object the issue is reported for
        val allJsonParams: Map<String, String?> = when (jsonData) {
            is RouteCodeResult -> mapOf(
                "kod" to jsonData.getCode(),
                "aciklama" to (jsonData.getDescription() ?: ""),
                "hatNo" to jsonData.getRouteNo().toString(),
                "hatKodAciklama" to (jsonData.getRouteCodeDescription() ?: ""),
                "ulasimTipi" to (jsonData.getTransportType() ?: ""),
                "yonTipi" to jsonData.getDirectionType()?.name.toString(),
                "mobilGosterim1" to (jsonData.getMobileColumnLeft() ?: ""),
                "mobilGosterim2" to (jsonData.getMobileColumnRight() ?: ""),
            )
            is RouteScheduleRequest -> mapOf(
                "RouteCode" to jsonData.routeCode,
                "DayType" to jsonData.dayType.toString(),
                "IsFirstStations" to jsonData.isFirstStations.toString(),
                "Direction" to jsonData.direction,
                "Hour" to jsonData.hour
            )
            is ActiveStationModel -> mapOf(
                "stopId" to jsonData.stationId.toString(),
                "stopName" to (jsonData.description ?: ""),
                "latitude" to (jsonData.latitude ?: ""),
                "longitude" to (jsonData.longitude ?: ""),
                "distance" to jsonData.distance.toString(),
            )
            is UserCardListModel -> mapOf(
                "alias" to jsonData.alias.toString(),
                "mifareId" to jsonData.mifareId.toString(),
                "kindOfCard" to jsonData.kindOfCard.toString(),
                "kindOfCardName" to jsonData.kindOfCardName.toString(),
                "name" to jsonData.name.toString(),
                "cardType" to jsonData.cardType.toString(),
                "currentAmount" to jsonData.currentAmount.toString(),
                "registrationDate" to jsonData.registrationDate.toString(),
                "expireDate" to (jsonData.expireDate ?: ""),
                "waitingAmount" to jsonData.waitingAmount.toString(),
                "eligibility" to jsonData.eligibility.toString(),
                "waitingAmountDate" to (jsonData.waitingAmountDate ?: ""),
                "cardTypeId" to jsonData.cardTypeId.toString(),
            )
            is QrTicketModel -> mapOf(
                "ticketId" to jsonData.getTicketId().toString(),
                "qrCode" to jsonData.getQrCode(),
                "ticketPrice" to jsonData.getTicketPrice().toString(),
                "activeFrom" to jsonData.getActiveFrom(),
                "activeTo" to jsonData.getActiveTo(),
                "ticketUsedDate" to jsonData.getTicketUsedDate(),
                "routeName" to jsonData.getRouteName(),
                "stationName" to jsonData.getStationName(),
                "ticketTypeID" to jsonData.getTicketTypeId().toString(),
                "ticketTypeName" to jsonData.getTicketTypeName(),
                "ticketRegionID" to jsonData.getRegionId().toString(),
                "ticketRegionName" to jsonData.getRegionName(),
                "validStatus" to jsonData.getValidStatus().toString(),
                "isLogin" to jsonData.isLogin().toString(),
            )
            is CardInfoResult -> mapOf(
                "cardInfoCardType" to jsonData.cardType.toString(),
                "cardTypeDescription" to jsonData.cardTypeName.toString(),
                "lastTransactionDate" to jsonData.lastTransactionDate.toString(),
                "currentBalance" to jsonData.balance.toString(),
                "cardUserName" to jsonData.ownerName.toString(),
                "cardUserSurName" to jsonData.ownerSurname.toString(),
                "validateStartDate" to jsonData.subscriptionStartDate.toString(),
                "validateEndDate" to jsonData.subscriptionValidityDate.toString(),
                "visaValidityDate" to jsonData.visaDate.toString(),
                "waitingAmount" to jsonData.waitingAmount.toString(),
                "cardState" to jsonData.cardStatus.toString(),
                "totalPassCount" to jsonData.subscriptionBoardingLimit.toString(),
                "passCount" to jsonData.subscriptionBoardingCount.toString(),
                "remainingPass" to jsonData.subscriptionTotalBoarding.toString(),
            )
            is LogonModel -> mapOf(
                "controlLogon" to jsonData.controlLogon.toString(),
                "userUID" to jsonData.userUID.toString(),
                "errorMessage" to jsonData.errorMessage.toString(),
                "userFName" to jsonData.userFName,
                "userLName" to jsonData.userLName,
                "userEmail" to jsonData.userEmail,
                "userMobile" to jsonData.userMobile.toString(),
                "identityNumber" to jsonData.identityNumber,
                "sessionTicket" to jsonData.sessionTicket,
                "sessionTicketExpire" to jsonData.sessionTicketExpire,
                "isIdentityApproved" to jsonData.isIdentityApproved.toString(),
                "isPhoneApproved" to jsonData.isPhoneApproved.toString(),
                "isDeviceAuth" to jsonData.isDeviceAuth.toString(),
                "tranGuid" to jsonData.tranGuid.toString(),
            )
            is CardMifareModel -> mapOf(
                "mifareId" to jsonData.mifareId.toString(),
            )
            else -> HashMap<String, String?>()
        }

        // A model name that already starts with the maker's name is used alone. Otherwise the
        // maker is put in front: maker "Maker" and model "M1" give "Maker M1", and model "Maker
        // M1" stays "Maker M1".
        var modelName = Build.MODEL
        val manufactureName = Build.MANUFACTURER
        val getDeviceId = if (modelName.startsWith(manufactureName)) modelName else "$manufactureName $modelName"
        val issueCode = issueData.issueCode
        val screenCode = issueData.screenCode
        val headerTitle = issueData.userInputTitle ?: ""
        val name = sessionItem?.userFName ?: ""
        val surname = sessionItem?.userLName ?: ""
        val mail = sessionItem?.userEmail ?: ""
        val tel = sessionItem?.userMobile ?: ""
        val userUid = CommonExtensions.orDefault(0, sessionItem?.userUID)
        // The request's languageId slot is filled from the report actions' getCityId.
        val languageId = issueViewModel.reportActions.getCityId()

        // mapOf keeps insertion order, so the key-value list keeps the order written in the branch
        // above.
        val jsonIdentityParams = allJsonParams.mapTo(ArrayList()) { (key, str) ->
            ScreenDetailKeyValue(key, str)
        }
        // The arguments are positional, so their order must match the InsertScreenIssueRequest
        // constructor exactly.
        val onlySessionIssue = InsertScreenIssueRequest(
            appName,
            appId,
            versionCode,
            versionName,
            languageId,
            getDeviceId,
            screenCode,
            jsonIdentityParams,
            userUid,
            appUserAgent,
            device,
            mail,
            name,
            issueText,
            headerTitle,
            surname,
            tel,
            issueCode
        )
        // The coroutine runs in the view model's scope on the io context, so it does not end with
        // the dialog and does not block the click thread.
        CommonExtensions.getViewModelScope(issueViewModel).launch(issueViewModel.dispatchers.ioCoroutineContext) { ReportIssueSubmitContinuation(issueViewModel, onlySessionIssue) }
    }
    /**
     * Fallback branch: opens the detail dialog for a tapped transaction row in the host fragment's
     * child fragment manager.
     */
    private fun showTransactionDialog() {
        val adapterHolder = owner as TransactionHolder
        val transaction = payload as TransactionItem
        val clickListener = adapterHolder.listener as TransactionClickListener
        val host = clickListener.host
        // kind 1 means the host is a TransactionsCardFragment, and any other kind means a
        // TransactionCardFragment. Both paths do the same thing.
        when (clickListener.kind) {
            1 -> {
                val fragment: Fragment = host as TransactionsCardFragment
                // Rows without a date or an amount open no dialog.
                if (transaction.dateTime != null && transaction.amount != null) {
                    val frag = TransactionDetailDialog()
                    frag.showDialog(fragment.childFragmentManager, transaction)
                }
            }
            else -> {
                val fragment: Fragment = host as TransactionCardFragment
                if (transaction.dateTime != null && transaction.amount != null) {
                    val frag = TransactionDetailDialog()
                    frag.showDialog(fragment.childFragmentManager, transaction)
                }
            }
        }
    }
}
