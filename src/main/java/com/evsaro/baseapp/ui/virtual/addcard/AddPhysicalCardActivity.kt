/*
 * Lets the user enter a physical card id: typed in, passed in by the launching intent, or read
 * from an NFC tag. onCreate fills the field from the intent extra or, without one, checks NFC and
 * offers the NFC settings when it is off. It also sets the city-based input filter and wires the
 * toolbar report item and the add button. onResume turns on foreground dispatch so that scanned
 * tags arrive in onNewIntent, which copies the tag id into the field. Loading, toasts and result
 * dialogs come from the view model's event flow and a state collector.
 */
package com.evsaro.baseapp.ui.virtual.addcard

import android.app.PendingIntent
import unnamed.AnalyticsScreens
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import unnamed.AddPhysicalCardStateCollector
import unnamed.DispatchClickListener2
import unnamed.AddPhysicalCardBinding
import unnamed.BaseActivity
import unnamed.NfcIntentData
import unnamed.generateCityIdPrefixFilter
import unnamed.hide
import unnamed.logScreen
import unnamed.ReportIssueDialog
import com.evsaro.baseapp.utils.report.ScreenCode
import android.widget.Toast
import unnamed.setupToolbar
import unnamed.show

class AddPhysicalCardActivity : BaseActivity() {

    val binding by lazy { AddPhysicalCardBinding.inflate(layoutInflater) }
    val viewModel by viewModels<AddPhysicalCardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An id passed by the caller wins: the field is prefilled, the NFC hint is hidden and the
        // NFC checks in the else branch are skipped.
        val paramMifareId = intent.getStringExtra("com.evsaro.baseapp.AddPhysicalCardActivity.intent_mifare_id")
        if (!paramMifareId.isNullOrEmpty()) {
            binding.cardIdEditText.setText(paramMifareId)
            binding.nfcInfoText.hide()
        } else {
            // With no adapter, both the NFC hint and the animation are hidden.
            if (nfcAdapter == null) {
                binding.nfcInfoText.hide()
                binding.gifView.hide()
            }

            // Shown only when NFC is reported off. The positive action opens the system NFC
            // settings, and the second callback does nothing.
            if (isNfcEnabled == false) {
                openDialog(
                    CustomDialog.Builder.CustomDialogParams(
                        title = getString(R.string.attention),
                        description = getString(R.string.your_phone_nfc_disabled_for_card_query),
                        positiveButtonText = getString(R.string.go_to_settings),
                        iconId = R.drawable.ic_error
                    ),
                    { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) },
                    { })
            }
        }

        // Defaults to true when the extra is absent. When false, the GIF is never loaded and the
        // when block below hides the hint.
        val showNfcInfo = intent.getBooleanExtra("com.evsaro.baseapp.AddPhysicalCardActivity.intent_is_nfc_info_enabled", true)
        if (showNfcInfo)
            Glide.with(this).asGif().load(R.drawable.permission_nfc).into(binding.gifView)
        // Assigning filters replaces any filters already on the field with one built from the
        // selected city id.
        binding.cardIdEditText.filters = generateCityIdPrefixFilter((applicationContext as Application).selectedCityId)

        (applicationContext as Application).sharedContext
        (applicationContext as Application).selectedCityId
        Glide.with(this)
            .load(R.drawable.physical_card_image)
            .into(binding.cardImage)

        with(binding) {
            setupToolbar(toolbar, { onBackPressed() })
            val onItemClicked = toolbar.menu.findItem(R.id.report_button)
            // When reporting is not allowed, the item gets a transparent icon and is disabled and
            // hidden.
            if ((applicationContext as Application).appMenu.canReportIssue()) {
                onItemClicked.isEnabled = true
                onItemClicked.isVisible = true
            } else {
                onItemClicked.icon =
                    AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
                onItemClicked.isEnabled = false
                onItemClicked.isVisible = false
            }

            // Returns true only for the report item, which marks the click as consumed. Other
            // items return false.
            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.report_button) {
                    ReportIssueDialog().show(supportFragmentManager, ScreenCode.ADD_PHYSICAL_CARD)
                    return@setOnMenuItemClickListener true
                }
                false
            }
            toolbar.requestLayout()
            addButton.setOnClickListener(DispatchClickListener2(3, this@AddPhysicalCardActivity, binding))

            // This runs after the earlier hide calls and can undo them. For example, with a
            // passed-in id, NFC enabled and showNfcInfo true, the hint hidden in the id branch is
            // shown again here.
            when {
                nfcAdapter?.isEnabled == true && showNfcInfo -> {
                    nfcInfoText.show()
                    gifView.show()
                }
                else -> {
                    nfcInfoText.hide()
                    gifView.hide()
                }
            }
        }

        // The add request's loading flag and outcome (AddPhysicalCardCoroutine) are shown by StateCollector 24.
        lifecycleScope.launch { AddPhysicalCardStateCollector(this@AddPhysicalCardActivity).collect() }
        // Both collectors run in lifecycleScope and stop when the activity is destroyed.
        // filterIsInstance lets only PhysicalCardState values reach the when, which covers every
        // subclass.
        lifecycleScope.launch {
            viewModel.events.filterIsInstance<AddPhysicalCardViewModel.PhysicalCardState>().collect { state ->
                when (state) {
                    is AddPhysicalCardViewModel.PhysicalCardState.ShowMessage -> {
                        Toast.makeText(this@AddPhysicalCardActivity, state.message, Toast.LENGTH_SHORT).show()
                    }
                    is AddPhysicalCardViewModel.PhysicalCardState.Result -> {
                        addCardResult(state.message, state.isError)
                    }
                    AddPhysicalCardViewModel.PhysicalCardState.Loading -> {
                        showLoading()
                    }
                    AddPhysicalCardViewModel.PhysicalCardState.ClearLoading -> {
                        hideLoading()
                    }
                }
            }
        }


    }

    /**
     * Receives tags delivered by foreground dispatch while this activity is on top. Intents that
     * are not tags leave the field unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val nfcIntentData = NfcIntentData(this)
            if (nfcIntentData.isTag) {
                binding.cardIdEditText.setText(nfcIntentData.tagId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(AnalyticsScreens.addPhysicalCard)

        // Single-top makes a dispatched tag intent reach this instance through onNewIntent instead
        // of starting a new activity.
        val intent = Intent(this, AddPhysicalCardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // API 31 and later require an explicit mutability flag. The intent is made mutable because
        // the system adds the tag data to it.
        val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(
                this,
                DEFAULT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(this, DEFAULT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Matches tag, NDEF and tech discoveries. No tech list is passed in the call below.
        val intentFiltersArray = arrayOf(
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        )

        // Dispatch is enabled only if an adapter exists and is on at resume time.
        nfcAdapter?.run {
            if (isEnabled)
                this.enableForegroundDispatch(this@AddPhysicalCardActivity, pendingIntent, intentFiltersArray, null)
        }
    }

    /**
     * An error shows an error message. Success shows a dialog whose callback closes the activity.
     */
    fun addCardResult(message: String, isError: Boolean) {
        if (isError) {
            showErrorMessage(getString(R.string.error), message)
        } else {
            showSuccessDialogWithCallback(getString(R.string.success), message, true) { finish() }
        }
    }

    companion object {
        /**
         * Request code for the NFC pending intent. On older APIs, FLAG_UPDATE_CURRENT updates an
         * existing matching pending intent instead of creating another.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }
}
