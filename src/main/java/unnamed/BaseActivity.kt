/*
 * Base activity for the app's screens. It runs Hilt field injection when a context becomes
 * available, applies the stored app language to the base context, and offers shared helpers for
 * dialogs, loading indicators, navigation, NFC and location checks, launcher shortcuts and screen
 * metrics. onCreate registers result launchers that pass their outcomes to open hooks such as
 * onUserLogged and onPhotoCaptureResult. It also observes the injected session helper's UI events,
 * which handleVirtualCardMessage turns into pass dialogs with a vibration. The start helpers act
 * only while the lifecycle is RESUMED, a custom dialog requested earlier waits in pendingDialog
 * until onResume, and the popup receiver lives from onResume to onPause; top-level extensions and
 * small subclasses give fragments, injector-indexed screens and map screens their entry points.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.Window

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.evsaro.baseapp.ui.common.login.LoginActivity
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import kotlinx.coroutines.launch

import java.util.Locale

/**
 * Implementing GeneratedComponentManager lets Hilt's ViewModel factory reach this activity's
 * component, while the two dialog interfaces receive clicks from the login-required dialog and the
 * virtual card pass dialog that this class shows.
 */
abstract class BaseActivity : AbstractBase(), LoginDialogListener, VirtualCardPassDialogInterface,
    GeneratedComponentManager<Any>
{
    init {
        // As the Hilt activity bases do: field injection runs once a context is available.
        addOnContextAvailableListener { inject() }
    }

    /**
     * Lazy, so the activity component is built on first use, from generatedComponent, and not
     * while the activity is being constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The Hilt activity component, through which Hilt's ViewModel factory makes the screen's ViewModels. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory wraps the platform default factory, so ViewModelProvider(this) and
     * viewModels() go through Hilt for the ViewModels it knows.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Hilt field injection of the base fields, from the app component. The screens that
     * ActivityComponentInjector covers take its case for their index instead.
     */
    open fun inject() {
        // The application must implement GeneratedComponentManager and return an AppComponentImpl,
        // or these casts throw ClassCastException inside the context-available callback.
        val appComponent = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        // The context-available listener fires at the start of super.onCreate, so these four
        // lateinit fields are set before onCreate's body casts sessionHelper; reading them earlier
        // throws UninitializedPropertyAccessException.
        appPref = appComponent.appPreferences()
        sessionHelper = appComponent.sessionManagerProvider.get()
        fragmentHelper = appComponent.networkObserverProvider.get()
        router = appComponent.analyticsTrackerProvider.get()
    }

    /** The progress overlay that ProgressOverlayTask adds to and removes from the decor view. */
    var progressView: View? = null

    lateinit var router: ActivityRouter
    lateinit var sessionHelper: PassViewModelBase
    lateinit var fragmentHelper: NfcTicketRepository
    lateinit var appPref: AppPreferences2
    /**
     * Never assigned in this class, so a screen must set it before showLoading or hideLoading run,
     * or those calls throw UninitializedPropertyAccessException on the UI thread.
     */
    lateinit var loadingView: View
    /**
     * Kept so showLoginRequireDialog can attach this activity as the dialog's callback; onDestroy
     * drops the reference.
     */
    private var loginRequireDialog: LoginRequiredDialogFragment? = null
    /**
     * Only one pass dialog is kept: showVirtualCardDialog dismisses the one held here before
     * making a new one.
     */
    private var virtualCardDialog: VirtualCardPassDialog? = null
    /**
     * The five launchers are assigned in onCreate, so launching any of them before onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var loginResultLauncher: ActivityResultLauncher<Intent>
    lateinit var userDefinitionLauncher: ActivityResultLauncher<Intent>
    lateinit var pickerLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    lateinit var phoneValidationLauncher: ActivityResultLauncher<Intent>
    /**
     * The custom dialog that openDialog shows last; a newer call may dismiss it.
     */
    private var customDialog: CustomDialogFragment? = null
    /** A dialog asked for before the screen was resumed, which onResume shows. */
    private var pendingDialog: CustomDialogFragment? = null
    /**
     * Non-null only between onResume and onPause, or onDestroy, which both unregister it and set
     * it to null so it is never unregistered twice.
     */
    private var greenPayReceiver: GreenPayPopupReceiver? = null

    /**
     * NfcAdapter.getDefaultAdapter gives null on devices without NFC hardware, so every use goes
     * through a null check.
     */
    val nfcAdapter: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(this) }

    private val cachedScreenSize by lazy { getScreenSize() }

    /**
     * Registered in a field initializer, which is before STARTED as registerForActivityResult
     * requires; its callback is empty, so a permission asked through it reaches no hook here.
     */
    val registerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    companion object {
        const val defaultFlag = 0

        /** The error dialog of activity; the callback runs when it is closed. */
        @JvmStatic
        fun showErrorDialogWithCallback(activity: BaseActivity, title: String?, message: String, callback: () -> Any) =
            activity.showErrorDialogWithCallback(title, message) { callback() }

        /**
         * The stored "Device", or a missing key, falls back to the device language. A stored name
         * or device code with no matching entry resolves to ENGLISH, so this never returns null.
         */
        fun getAppLanguage(context: Context): LanguageOption
        {
            // A null stored string becomes "", which fails isNotEmpty and so takes the
            // device-language branch, just like "Device".
            val preferenceStore = PreferenceStore(context)
            val languageOption = preferenceStore.getPreferences().getString("key_language", "Device") ?: ""
            val localeCode = if (languageOption.isNotEmpty() && languageOption != "Device")
                LanguageOption.entries.find { it.languageName == languageOption }?.languageCode ?: ""
            else Locale.getDefault().language
            // When the stored value equals an entry's languageName, the lookup gives that entry's
            // code and this second search finds the same entry again by code.
            return LanguageOption.entries.find { it.languageCode == localeCode } ?: LanguageOption.ENGLISH
        }

        /** The device's own language, ENGLISH when the app has no such language. */
        fun getDeviceLanguage(context: Context): LanguageOption =
            LanguageOption.entries.find { it.languageCode == Locale.getDefault().language } ?: LanguageOption.ENGLISH
    }

    /**
     * True when either the GPS or the network provider is on; when both are off it still returns
     * false but also offers a dialog that opens the system location settings.
     */
    fun checkPhoneLocationActive(): Boolean
    {
        Logger.logInfo(this, "BaseActivity", "checkPhoneLocationActive")

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return try {
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // The dialog only prompts: the false result is returned at once and does not wait for
            // the user's choice.
            if (!isGpsEnabled && !isNetworkEnabled)
            {
                val title = getString(R.string.attention)
                val content = getString(R.string.gps_not_enabled_info)
                val positiveButtonText = getString(R.string.settings)

                // This goes through openDialog, so if the screen is not resumed the prompt waits
                // until onResume.
                showConfirmDialogWithOptions(
                    title,
                    content,
                    positiveButtonText,
                    { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                    {}
                )
            }

            Logger.logInfo(this, "BaseActivity", "checkPhoneLocationActive result : ${isGpsEnabled || isNetworkEnabled}")

            isGpsEnabled || isNetworkEnabled
        }
        catch (exception: Exception)
        { false }
    }

    fun launchWebView(url: String, title: String?) {
        Logger.logInfo(this, "BaseActivity", "launchWebView title : $title url : $url")
        // A new web view dialog is shown only when no added fragment carries the tag
        // WebViewDialog, so repeated taps do not stack copies.
        val dialog = this.supportFragmentManager.fragments.find { it.tag == "WebViewDialog" }
        if (dialog?.isAdded != true) {
            WebViewDialog().showDialog(supportFragmentManager, url, title)
        }
    }

    /**
     * onRequestPermissionsResult calls this with every permission asked but only the grant of the
     * first one, so result false may still hide later grants.
     */
    open fun onPermissionResult(permission: List<String>, result: Boolean) {
        Logger.logInfo(this, "BaseActivity", "onPermissionResult state : $result")
    }

    /**
     * phoneValidationLauncher calls this; a missing extra arrives as "" and status is true only
     * for RESULT_OK.
     */
    open fun onPhoneValidationResult(tranQuid: String, phone: String, status: Boolean) {
        Logger.logInfo(
            this,
            "BaseActivity",
            "onPhoneValidationResult status : $status tranQuid : $tranQuid phone : $phone"
        )
    }

    /**
     * Both pickerLauncher and cameraLauncher report here, so a screen cannot tell which of the two
     * finished.
     */
    open fun onPhotoCaptureResult(status: Boolean){
        Logger.logInfo(this,"BaseActivity","onPhotoCaptureResult status : $status")
    }

    open fun onUserDefinitionResult(status: Boolean) {
        Logger.logInfo(this, "BaseActivity", "onUserDefinitionResult status : $status")
    }

    /** A feature flag notification for this screen; screens that depend on the feature react to it. */
    open fun onFeatureFlag(type: FeatureType) {
        Logger.logInfo(this, "BaseActivity", "onFeatureFlag type : $type")
    }

    // At most one custom dialog is tracked. The previous one is dismissed only while resumed. When
    // not resumed, the new dialog is kept and shown once the screen is resumed.
    fun openDialog(
        params: CustomDialogParams,
        positiveCallback: () -> Unit = {},
        negativeCallback: () -> Unit = {}
    ) {
        // The previous dialog is dismissed only when it is added and the screen is resumed;
        // otherwise it is left as it is and only the reference is replaced.
        val currentDialog = customDialog
        if (currentDialog != null && currentDialog.isAdded && lifecycle.currentState == Lifecycle.State.RESUMED) {
            customDialog?.dismiss()
            customDialog = null
        }
        val dialog = CustomDialogFragment()
        // The params travel as a Parcelable argument under dialog_params, so the fragment can read
        // them back when it is recreated.
        dialog.arguments = Bundle().apply { putParcelable("dialog_params", params) }
        customDialog = dialog
        // The listener holds the new dialog, so either button dismisses that exact dialog before
        // its callback runs.
        dialog.listener = DialogButtonListener(positiveCallback, negativeCallback).also { it.shownDialog = dialog }
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            customDialog?.showSafely(supportFragmentManager)
        }
        // When not resumed, the new dialog waits here for onResume; a second call before resuming
        // replaces it, so only the latest deferred dialog is ever shown.
        pendingDialog = if (lifecycle.currentState == Lifecycle.State.RESUMED) null else dialog
        Logger.logInfo(this, "BaseActivity", "openDialog new dialog show now  title : ${params.title} message : ${params.description}")
    }

    fun showDialogWithCancel(title: String?, message: String, negativeCallback: () -> Unit)
    { openDialog(CustomDialogParams(title, message), negativeCallback = negativeCallback) }

    /** A cancellable message dialog with the look of [style]. */
    fun showDialogWithCancel(title: String?, message: String, style: DialogStyle) =
        openDialog(CustomDialogParams(title, message, style.iconId, style.iconColor))

    /**
     * An error dialog with a no-op close callback.
     */
    fun showErrorMessage(title: String?, message: String) = showErrorDialogWithCallback(title, message, {})

    fun showErrorDialogWithCallback(title: String?, message: String, negativeCallback: () -> Unit)
    {
        // Error dialogs pass isCancelable = false, so they use the error icon and cannot be
        // cancelled the way warning dialogs can.
        openDialog(
            CustomDialogParams(title, message, R.drawable.ic_error, R.color.primary_text, isCancelable = false),
            {},
            negativeCallback
        )
    }

    /**
     * Ignored with no log when the screen is not resumed; a RESULT_OK from the login screen ends
     * in onUserLogged through loginResultLauncher.
     */
    fun startLogin() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED)
        {
            val launcher = loginResultLauncher
            // Throws if the router has not been set yet
            router
            launcher.launch(Intent(this, LoginActivity::class.java))
        }
    }

    // showNegativeButton is passed on as isCancelable.
    fun showSuccessDialogWithCallback(title: String, message: String, showNegativeButton: Boolean, callback: () -> Unit)
    {
        // The positive button text is empty and only the close callback is given, so callback is
        // the only action the caller can hook.
        openDialog(
            CustomDialogParams(title, message, R.drawable.ic_success_circle, R.color.green_blue, "", isCancelable = showNegativeButton),
            negativeCallback = callback
        )
    }

    fun showSuccessDialog(title: String, message: String) { showSuccessDialogWithCallback(title, message, true, {}) }

    fun showWarningDialog(title: String?, message: String) = openDialog(CustomDialogParams(title, message, R.drawable.ic_warning, R.color.primary_text))

    fun showWarningDialogWithCallback(title: String?, message: String, callback: () -> Unit) = openDialog(CustomDialogParams(title, message, R.drawable.ic_warning, R.color.primary_text), negativeCallback = callback)

    /**
     * A null positiveButtonText becomes "", and showNegativeButton goes into the same params slot
     * that other helpers fill with isCancelable.
     */
    fun showConfirmDialogWithOptions(
        title: String?,
        message: String,
        positiveButtonText: String?,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit,
        showNegativeButton: Boolean = true,
        negativeButtonText: String = ""
    ) {
        openDialog(
            CustomDialogParams(
                title,
                message,
                R.drawable.ic_warning,
                R.color.primary_text,
                positiveButtonText.orEmpty(),
                negativeButtonText,
                showNegativeButton
            ),
            positiveCallback,
            negativeCallback
        )
    }

    /**
     * Null means the device has no NFC adapter, which is different from false, an adapter that is
     * turned off.
     */
    val isNfcEnabled: Boolean?
        get() = nfcAdapter?.isEnabled

    /**
     * Both launches run on lifecycleScope, so they are cancelled when the activity is destroyed
     * and return a Job the caller may ignore.
     */
    fun loadInitialData() = lifecycleScope.launch { addPayWithQrShortcut() }

    fun loadVirtualCards() = lifecycleScope.launch { removePayWithQrShortcut() }

    fun removePayWithQrShortcut() {
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(this)
        // The id check keeps removeDynamicShortcuts from being called when the shortcut was never
        // published.
        if (shortcuts.isNotEmpty() && shortcuts.any { it.id == "PayWithQrShortcut" }) {
            ShortcutManagerCompat.removeDynamicShortcuts(this, listOf("PayWithQrShortcut"))
        }
    }

    /**
     * Callable from any thread: both branches post to the UI thread through runOnUiThread.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) showLoading() else hideLoading()
    }

    fun showLoading() {
        runOnUiThread { loadingView.visibility = View.VISIBLE }
    }

    fun hideLoading() {
        runOnUiThread { loadingView.visibility = View.GONE }
    }

    fun showLoginRequireDialog() {
        // The tag lookup keeps a second login-required dialog from opening while one is already
        // added.
        val dialog = supportFragmentManager.fragments.find { it.tag == "LoginRequireDialog" }
        if (dialog?.isAdded != true) {
            // The callback is this activity, so the dialog's clicks return here through
            // LoginDialogListener.
            loginRequireDialog = LoginRequiredDialogFragment().apply { callback = this@BaseActivity }
            loginRequireDialog?.show(supportFragmentManager, "LoginRequireDialog")
        }
    }

    fun handleVirtualCardMessage(virtualCardMessages: UiEvent) {
        // Events that arrive while the screen is not resumed are dropped, not queued, so no pass
        // dialog opens behind another screen.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        // Balance, error and offline events show the error pass dialog with the formatted balance,
        // success shows both amounts, deactivation uses a plain custom dialog, and balance updates
        // show nothing.
        when (virtualCardMessages) {
            is InsufficientBalanceEvent -> showVirtualCardDialog(
                VirtualCardPassData(
                    virtualCardMessages.vcBalance.let { FormatterUtil.formatAmount(it) }.orEmpty(),
                    getString(R.string.virtual_card_insufficient_balance)
                )
            )
            is TransactionErrorEvent -> showVirtualCardDialog(
                VirtualCardPassData(
                    virtualCardMessages.vcBalance.let { FormatterUtil.formatAmount(it) }.orEmpty(),
                    virtualCardMessages.message
                )
            )
            is TransactionSuccessEvent -> {
                // The transaction carries both the new balance and the amount paid, each formatted
                // and shown as "" when formatting gives null.
                val result = virtualCardMessages.virtualCardTransaction
                showVirtualCardDialog(
                    VirtualCardPassData(
                        result.balance.let { FormatterUtil.formatAmount(it) }.orEmpty(),
                        result.amount.let { FormatterUtil.formatAmount(it) }.orEmpty(),
                        true,
                        getString(R.string.pass_success),
                        result.transferFlag == 2
                    )
                )
            }
            is BalanceUpdateEvent -> Unit
            // This goes through openDialog rather than showVirtualCardDialog, so a deactivated
            // pass gives no vibration and may wait for onResume.
            PassDeactivatedEvent -> openDialog(
                CustomDialogParams(
                    getString(R.string.nfc_pass_deactivate),
                    getString(R.string.nfc_pass_deactivate_please_active),
                    R.drawable.ic_nfc_connection,
                    R.color.primary_text,
                    "",
                    isCancelable = true
                )
            )
            is OfflineStatusEvent -> showVirtualCardDialog(
                VirtualCardPassData(
                    virtualCardMessages.vcBalance.let { FormatterUtil.formatAmount(it) }.orEmpty(),
                    getString(R.string.please_try_again_after_wait_few_minutes)
                )
            )
        }
    }

    /**
     * Vibrates for 400 ms before showing: on API 31 and up through VibratorManager, on 26 to 30
     * through Vibrator, and not at all below 26.
     */
    fun showVirtualCardDialog(data: VirtualCardPassData) {
        // Dismissing the previous pass dialog first keeps at most one on screen when events come
        // quickly.
        virtualCardDialog?.dismiss()
        virtualCardDialog = VirtualCardPassDialog()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = applicationContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val combinedVibration = CombinedVibration.createParallel(VibrationUtil.oneShot(400L))
            vibratorManager.vibrate(combinedVibration)
        } else {
            val vibrator = applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // On API 29 and up the same oneShot effect is used as on 31 and up; on 26 to 28,
                // oneShotLegacy.
                val vibrationEffect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    VibrationUtil.oneShot(400L)
                }
                else
                    VibrationUtil.oneShotLegacy(400L)
                vibrator.vibrate(vibrationEffect)
            }
        }
        // data.isSuccess chooses the SUCCESS or ERROR state; passing this as the interface makes
        // the Okay button come back to onVirtualCardDialogOkay.
        if (data.isSuccess) {
            virtualCardDialog?.showDialog(
                VirtualCardPassState.SUCCESS,
                data,
                supportFragmentManager,
                this
            )
        } else {
            virtualCardDialog?.showDialog(
                VirtualCardPassState.ERROR,
                data,
                supportFragmentManager,
                this
            )
        }
    }

    /**
     * Only a successful pass asks for an in-app review; closing an error dialog only logs.
     */
    override fun onVirtualCardDialogOkay(type: VirtualCardPassState) {
        if (type == VirtualCardPassState.SUCCESS)
            requestInAppReview()
        Logger.logInfo(this, "BaseActivity", "onVirtualCardPassDialogOkayClick")
    }

    /**
     * The review flow is requested asynchronously and launched only when that request succeeds; a
     * failure is dropped silently, and Play itself may show nothing.
     */
    fun requestInAppReview() {
        val reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(this, task.result)
            }
        }
    }

    /**
     * Final, so no screen can skip the locale setup; it runs before onCreate and must set
     * everything up from base alone.
     */
    final override fun attachBaseContext(base: Context?) {
        if (base == null) return
        var context: Context = base
        val languageOption = PreferenceStore(context).getPreferences().getString("key_language", "Device") ?: ""
        val country = LocaleConfig.countryCode
        // Same resolution as getAppLanguage: a stored name maps to its entry's code, and "Device"
        // or an empty value uses the current default language.
        val languageCode = if (languageOption.isNotEmpty() && languageOption != "Device")
            LanguageOption.entries.find { it.languageName == languageOption }?.languageCode ?: ""
        else Locale.getDefault().language
        val matchingOption = LanguageOption.entries.find { it.languageCode == languageCode }
        // A code with no entry falls back to English with the same country: a device language fr
        // with no fr entry gives Locale("en", country).
        val locale = if (matchingOption == null) {
            Locale("en", country)
        } else {
            Locale(languageCode, country)
        }
        // After this, Locale.getDefault() returns the app language, so getAppLanguage and
        // getDeviceLanguage read this applied language, not the system's own.
        Locale.setDefault(locale)
        // From API 24 a new configuration context carries the locale; below that, the shared
        // resources are updated in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val config = context.resources.configuration
            config.setLocale(locale)
            context = context.createConfigurationContext(config)
        } else {
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        // The localized context becomes this activity's base, so getString and layouts resolve in
        // the chosen locale.
        super.attachBaseContext(context)
    }

    /**
     * Like the other start helpers, this only logs when the screen is not resumed, so a start from
     * a background callback is dropped silently.
     */
    fun startSafeActivity(intent: Intent) {
        Logger.logInfo(this, "BaseActivity", "called startSafeActivity intent")
        if (lifecycle.currentState == Lifecycle.State.RESUMED) startActivity(intent)
    }

    fun startSafeActivityOfClass(activityClass: Class<*>) {
        Logger.logInfo(this, "BaseActivity", "called startSafeActivity class")
        // The intent's component is built from applicationContext; only the activity's own start
        // call uses this activity.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) startActivity(Intent(applicationContext, activityClass))
    }

    fun startSafeActivityWithResult(activityResultLauncher: ActivityResultLauncher<Intent>, intent: Intent) {
        Logger.logInfo(this, "BaseActivity", "called startSafeActivityWithResult intent")
        if (lifecycle.currentState == Lifecycle.State.RESUMED) activityResultLauncher.launch(intent)
    }

    fun startSafeActivityWithResultOfClass(activityResultLauncher: ActivityResultLauncher<Intent>, activityClass: Class<*>) {
        Logger.logInfo(this, "BaseActivity", "called startSafeActivityWithResult class")
        if (lifecycle.currentState == Lifecycle.State.RESUMED) activityResultLauncher.launch(Intent(applicationContext, activityClass))
    }

    open fun onUserLogged(){ Logger.logInfo(this, "BaseActivity", "User logged") }

    open fun onPostLogin(){}

    /**
     * setDynamicShortcuts replaces every dynamic shortcut the app has with this single one.
     */
    fun addPayWithQrShortcut() {
        val shortcut = ShortcutInfoCompat.Builder(this, "PayWithQrShortcut")
            .setShortLabel(getString(R.string.pay_with_qr))
            .setLongLabel(getString(R.string.pay_with_qr))
            .setIcon(IconCompat.createWithResource(this, R.drawable.ic_baseline_qr_code_2_24))
            .setIntent(Intent(this, QrReadActivity::class.java).apply {
                // A shortcut intent must carry an action, so ACTION_VIEW is set on the QR screen's
                // intent.
                action = Intent.ACTION_VIEW
            }).build()

        ShortcutManagerCompat.setDynamicShortcuts(this, listOf(shortcut))
    }

    /**
     * All launchers are registered in onCreate, before STARTED as required, in a fixed order so
     * results after recreation reach the same callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only RESULT_OK calls onUserLogged; a cancelled login gets no hook.
        loginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onUserLogged()
        }
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPhotoCaptureResult(result.resultCode == Activity.RESULT_OK)
        }

        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPhotoCaptureResult(result.resultCode == Activity.RESULT_OK)
        }

        // The transaction id and phone come from the result extras, each "" when missing, together
        // with whether the result was RESULT_OK.
        phoneValidationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            onPhoneValidationResult(
                data?.getStringExtra("result_intent_trans_quid").orEmpty(),
                data?.getStringExtra("result_intent_phone").orEmpty(),
                result.resultCode == Activity.RESULT_OK
            )
        }

        userDefinitionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onUserDefinitionResult(result.resultCode == Activity.RESULT_OK)
        }
        // A pass's result that the HCE service posts while the app is in the foreground.
        (sessionHelper as PassViewModel).uiEvent.observe(this) { handleVirtualCardMessage(it) }

        // Status bar icons follow the night mode: dark icons on a light bar for day or undefined,
        // light icons for night.
        val window: Window = this.window
        val windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> { windowInsetsControllerCompat.isAppearanceLightStatusBars = true }
            Configuration.UI_MODE_NIGHT_YES -> { windowInsetsControllerCompat.isAppearanceLightStatusBars = false } }
    }

    /**
     * References are dropped and the receiver is unregistered if onPause did not already do it.
     */
    override fun onDestroy() {
        loginRequireDialog = null
        customDialog = null
        greenPayReceiver?.let {
            unregisterReceiver(it)
            greenPayReceiver = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume; nulling the field keeps
        // onDestroy from unregistering again, which would throw IllegalArgumentException.
        greenPayReceiver?.let {
            unregisterReceiver(it)
            greenPayReceiver = null
        }
        super.onPause()
    }

    /**
     * Final, so screens get permission results only through onPermissionResult; an interrupted
     * request arrives with empty arrays and calls nothing.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && permissions.isNotEmpty()) {
            onPermissionResult(permissions.toList(), grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    override fun onResume() {
        // A new receiver is made and registered on every resume, because onPause drops the
        // previous one.
        val receiver = GreenPayPopupReceiver()
        greenPayReceiver = receiver
        val filter = IntentFilter("green_pay_popup_action")
        // On API 33 and up registration goes through the VibrationUtil helper; on older versions
        // the plain registerReceiver is used.
        if (Build.VERSION.SDK_INT >= 33) {
            VibrationUtil.registerReceiverCompat(this, receiver, filter)
        } else {
            registerReceiver(receiver, filter)
        }
        // Each popup broadcast becomes a success dialog, with a missing title or message shown as
        // "".
        greenPayReceiver?.callback = { showSuccessDialog(it.title.orEmpty(), it.message.orEmpty()) }
        super.onResume()
        // The pending dialog is cleared before it is shown, so it appears once even if showing it
        // causes another resume.
        pendingDialog?.let { pendingDialog = null; it.showSafely(supportFragmentManager) }
    }

    /** Closes the dialog, then runs the callback of the button that was pressed. */
    private inner class DialogButtonListener(
        private val positiveCallback: () -> Unit,
        private val negativeCallback: () -> Unit
    ) : CustomDialogListener {
        /**
         * Set by openDialog right after construction; both buttons dismiss this dialog before
         * running their callbacks.
         */
        var shownDialog: CustomDialogFragment? = null

        override fun onPositiveButtonClick() {
            shownDialog?.dismiss()
            positiveCallback()
        }

        override fun onNegativeButtonClick() {
            shownDialog?.dismiss()
            negativeCallback()
        }
    }

    /** Reads the injected router first, as every navigation from a screen does; throws if injection has not run. */
    fun prepareNavigation() {
        router
    }

    /** Starts the screen if the activity is resumed (startSafeActivity). */
    fun openActivity(intent: Intent) = startSafeActivity(intent)

    /** Starts the screen for a result if the activity is resumed. */
    fun launchForResult(launcher: ActivityResultLauncher<Intent>, intent: Intent) = startSafeActivityWithResult(launcher, intent)

    /**
     * Launches a screen of the given class for a result, with the same resumed-only rule.
     */
    fun launchForResult(launcher: ActivityResultLauncher<Intent>, activityClass: Class<*>) =
        startSafeActivityWithResultOfClass(launcher, activityClass)

    /** Opens the login screen for a result (onUserLogged on success). */
    fun navigateToLogin() = startLogin()

    /** Puts the progress overlay over the window (ProgressOverlayTask); safe from any thread. */
    fun showProgress() = runOnUiThread(ProgressOverlayTask(this, 1))

    /** Removes the progress overlay. */
    fun hideProgress() = runOnUiThread(ProgressOverlayTask(this, 0))

    fun toggleProgress(show: Boolean) = if (show) showProgress() else hideProgress()

    /** A custom dialog with the given params; the callbacks run after the dialog closes. */
    fun showCustomDialog(
        params: CustomDialogParams,
        positiveCallback: () -> Unit = {},
        negativeCallback: () -> Unit = {}
    ) = openDialog(params, positiveCallback, negativeCallback)

    /** A short snackbar with the message, anchored to view. */
    fun showSnackbar(view: View, message: String) =
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()

    /**
     * True only when both fine and coarse location are granted; coarse alone gives false.
     */
    fun hasLocationPermissions(): Boolean { return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED }

    /**
     * Uses the same permission check as hasLocationPermissions and returns the network provider's
     * cached fix, which may be null even with permission when there is no such fix.
     */
    fun getLastKnownLocation(): Location? {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        )
        {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

            Logger.logInfo(this,"BaseActivity","getLastKnowLocationWithoutRequest")

            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }
        else
        {
            Logger.logInfo(this,"BaseActivity","getLastKnowLocationWithoutRequest permission required")
            return null
        }
    }

    /**
     * From API 30 the display's real metrics are used, which include system bars; below 30
     * getMetrics leaves out parts the system uses, so widths can differ across versions.
     */
    fun getScreenWidth(): Int
    {
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= 30)
        {
            // If display is null, the metrics stay at their zero defaults, so the method returns
            // 0.
            display?.getRealMetrics(displayMetrics)
        }
        else
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Same metrics as getScreenWidth, returned as width and height; a null display gives 0 for
     * both.
     */
    fun getScreenSize(): ScreenSize
    {
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= 30)
        {
            display?.getRealMetrics(displayMetrics)
        }
        else
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        return ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /** Every touch or key press restarts the app's idle countdown. */
    override fun onUserInteraction() {
        super.onUserInteraction()
        (application as? BaseApplication)?.userIdleMonitor?.onUserInteraction()
    }
}

/** The error dialog, for callbacks of any result type (the screens' merged listener classes). */
fun BaseActivity.showErrorDialogWithCallback(title: String?, message: String, callback: () -> Any) =
    showErrorDialogWithCallback(title, message) { callback() }

/** The fragment's activity as a BaseActivity; throws if it is not attached to one. */
fun Fragment.requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

/** The fragment's activity as a BaseActivity, or null when it is detached or another activity. */
fun Fragment.baseActivity(): BaseActivity? = activity as? BaseActivity

/**
 * The getter is renamed on the JVM because its default name, getBaseActivity, would clash with the
 * extension function below.
 */
val Fragment.baseActivity: BaseActivity?
    @JvmName("baseActivityOrNull") get() = activity as? BaseActivity

fun Fragment.getBaseActivity(): BaseActivity? = activity as? BaseActivity

/** The activity of the parent fragment's host, as a BaseActivity, or null. */
fun Fragment.requireParentBaseActivity(): BaseActivity? = requireParentFragment().activity as? BaseActivity

/** Base of screens that the Hilt activity injector covers under their index (CardLoadBalanceSelect, 0). */
abstract class DialogBaseActivity(index: Int) : ActivityComponentInjector(index)

/** Base of the card-options screen (index 1). */
abstract class ConfirmationHelper(index: Int) : ActivityComponentInjector(index)

/** Base of the card-query screen (index 2), which reads cards over NFC through nfcAdapter. */
abstract class BaseNfcActivity(index: Int) : ActivityComponentInjector(index)

/** Base of the endless-card screen (index 5). */
abstract class ComponentBaseActivity(index: Int) : ActivityComponentInjector(index)

/** Base of the past-report detail screen (index 8 in the injector). */
abstract class BaseComponentActivity : ActivityComponentInjector(8)

/** Base of the map screens (trip planner), not covered by the injector. */
abstract class BaseMapActivity : BaseActivity() {
    /** The screen's map once it is ready (MapReadyCallback sets it); null before. */
    @JvmField var map: com.google.android.gms.maps.GoogleMap? = null

    /** Markers and route lines drawn for the current plan, so a step back can remove them. */
    val markers = ArrayList<com.google.android.gms.maps.model.Marker>()
    val polylines = ArrayList<com.google.android.gms.maps.model.Polyline>()

    /** Adds a marker to the map, kept in [markers] when [track] is true; null before the map is ready. */
    fun addMarker(options: com.google.android.gms.maps.model.MarkerOptions, track: Boolean): com.google.android.gms.maps.model.Marker? =
        map?.addMarker(options)?.also { if (track) markers.add(it) }

    /** Draws a route line, kept in [polylines]; null before the map is ready. */
    fun addPolyline(options: com.google.android.gms.maps.model.PolylineOptions): com.google.android.gms.maps.model.Polyline? =
        map?.addPolyline(options)?.also { polylines.add(it) }

    /**
     * Does nothing before the map is ready; the camera jumps to the position and zoom without
     * animation.
     */
    fun moveCamera(position: com.google.android.gms.maps.model.LatLng, zoom: Float) {
        map?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position, zoom))
    }
}

/** Starts the screen [T] (startSafeActivity) with the extras that [extras] puts on its intent. */
inline fun <reified T : android.app.Activity> BaseActivity.startSafeActivity(extras: Intent.() -> Unit) =
    startSafeActivity(Intent(this, T::class.java).apply(extras))
