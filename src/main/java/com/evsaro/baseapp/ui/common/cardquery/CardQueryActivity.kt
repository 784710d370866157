/*
 * Looks up card information from a number typed into the search field or from the id of a scanned
 * NFC tag. It shows the result, or a not-found warning when nothing comes back. Both inputs end in
 * queryCard, which fetches on the view model's IO dispatcher and posts into cardInfoResult. The
 * observer registered in onCreate stores that value and either lists the card or calls
 * showCardNotFound. onResume enables NFC foreground dispatch each time, so tags scanned while this
 * screen is in front arrive through onNewIntent. Loading and not-found events from the view model
 * are collected only while the activity is started.
 */
package com.evsaro.baseapp.ui.common.cardquery

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.ActionType
import unnamed.navigate
import unnamed.BaseNfcActivity
import unnamed.AnalyticsScreens
import unnamed.CallbackAdapter
import unnamed.CardQueryBinding
import unnamed.DialogStyle
import unnamed.Success
import unnamed.io
import unnamed.FeatureType
import unnamed.NfcIntentData
import unnamed.generateCityIdPrefixFilter
import unnamed.gone
import unnamed.hide
import unnamed.show
import unnamed.visible

class CardQueryActivity : BaseNfcActivity(2) {

    val binding: CardQueryBinding by lazy { CardQueryBinding.inflate(layoutInflater) }
    val viewModel: CardQueryViewModel by viewModels()
    /**
     * The latest value delivered by the observer: null until the first lookup finishes and after
     * any lookup that found nothing.
     */
    var cardInfoResult: CardInfoResult? = null

    /**
     * Hides the result list and brings back the NFC prompt before warning. Both a null lookup
     * result and cardNotFoundEvent lead here.
     */
    fun showCardNotFound() {
        binding.cardInfoListContainer.gone()
        binding.nfcReadInfoContainer.visible()
        showDialogWithCancel(
            getString(R.string.card_info_not_found),
            getString(R.string.please_check_card_is_valid),
            DialogStyle.WARNING
        )
    }

    fun queryCard(cardNumber: String) {
        val model = viewModel
        // A response that is not Success, or whose data is not a CardInfoResult, posts null, which
        // the observer shows as not found. postValue is used because this runs off the main
        // thread.
        model.viewModelScope.launch(model.dispatchers.io()) {
            model.cardInfoResult.postValue((model.repository.getCardInfo(cardNumber) as? Success<*>)?.data as? CardInfoResult)
        }
        // The keyboard is dismissed right away, without waiting for the lookup to finish.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
        if (binding.searchView.hasFocus()) {
            binding.searchView.clearFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without an NFC adapter, the scan prompt is hidden and only typed numbers can be
        // searched.
        if (nfcAdapter == null) {
            binding.nfcReadInfoContainer.hide()
        }

        // The check compares against false, so a null value shows no dialog. The dismiss action
        // does nothing.
        if (isNfcEnabled == false) {
            openDialog(
                CustomDialog.Builder.CustomDialogParams(
                    getString(R.string.attention),
                    getString(R.string.your_phone_nfc_disabled_for_card_query),
                    R.drawable.ic_error,
                    positiveButtonText = getString(R.string.go_to_settings),
                ),
                { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) },
                { }
            )
        }

        with(binding) {
            if ((applicationContext as Application).appMenu.hasFeature(FeatureType.GUEST_LOAD_BALANCE)) {
                buttonLoadBalance.show()
            }
            // nfc card image
            Glide.with(this@CardQueryActivity)
                .load(R.drawable.permission_nfc)
                .into(binding.ivNfcCard)
            // This relies on the SearchView's internal text field id. The !! throws if the layout
            // has no such child.
            val searchPlateEditText: EditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text)!!
            // Assigning the array replaces any input filters already set on the search text field.
            searchPlateEditText.filters = generateCityIdPrefixFilter((applicationContext as Application).selectedCityId)

            searchButton.setOnClickListener {
                queryCard(searchView.query.toString())
            }

            // The toolbar's navigation icon below also routes through this dispatcher, so both
            // back paths end in finish().
            onBackPressedDispatcher.addCallback(this@CardQueryActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
        }
        // handles the intent the activity was started with
        lifecycleScope.launch {
            // The intent that started the activity goes through the same tag handling as later NFC
            // intents, so a tag that launched the screen is queried at once.
            onNewIntent(intent)
        }

        with(binding) {
            cardQueryToolbar.navigationIcon = ContextCompat.getDrawable(
                this@CardQueryActivity,
                R.drawable.ic_baseline_arrow_back_24
            )
            cardQueryToolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            val reportButton = cardQueryToolbar.menu.findItem(R.id.report_button)
            if ((applicationContext as Application).appMenu.canReportIssue()) {
                reportButton.isEnabled = true
                reportButton.isVisible = true
            } else {
                // When reporting is not allowed, the item is hidden, disabled and given a
                // transparent icon.
                reportButton.icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
                reportButton.isEnabled = false
                reportButton.isVisible = false
            }
            cardQueryToolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.report_button -> {
                        navigate(ActionType.REPORT_BUG)
                    }
                }
                // Returns true for every item id, so each menu click counts as handled, even ids
                // other than the report button.
                true
            }
            // card info search result observe
            (viewModel.cardInfoResult as LiveData<CardInfoResult?>).observe(this@CardQueryActivity) { result ->
                cardInfoResult = result
                // A null result shows the card as not found; a card is listed (CallbackAdapter 4).
                if (result == null) {
                    showCardNotFound()
                } else {
                    CallbackAdapter(this@CardQueryActivity, 4).invoke(result)
                }
            }
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. These flows have no replay,
            // so events emitted while the activity is stopped are lost.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingEvent.collect { isLoading ->
                    if (isLoading) showLoading() else hideLoading()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cardNotFoundEvent.collect {
                    showCardNotFound()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val parser = NfcIntentData(intent)
            // Only tag intents that carry a non-null tag id trigger a lookup. Any other intent is
            // ignored here.
            if (parser.isTag && parser.tagId != null) {
                queryCard(parser.tagId!!)
                // The scanned id is written into the search field, so the user sees which number
                // was queried.
                binding.searchView.setQuery(parser.tagId!!, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.cardQuery
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        val intentFilters = arrayOf(
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        )

        // From Android 12 a mutability flag is required. FLAG_MUTABLE lets the system add the tag
        // extras to this intent. FLAG_SINGLE_TOP delivers it to the running instance's onNewIntent
        // instead of starting a new activity.
        val intent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0,
                Intent(this, this::class.java)
                    .addFlags(FLAG_ACTIVITY_SINGLE_TOP), FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0,
                Intent(this, this::class.java)
                    .addFlags(FLAG_ACTIVITY_SINGLE_TOP), FLAG_UPDATE_CURRENT
            )
        }

        // routes scanned NFC tags to this activity while it is in the foreground
        nfcAdapter?.takeIf { adapter -> adapter.isEnabled }
            ?.enableForegroundDispatch(this, intent, intentFilters, null)
    }

    companion object {
        // Returns null for an empty input; falls back to the current date when parsing fails
        @JvmStatic
        fun formatDate(date: String): String? {
            if (date.isEmpty()) {
                return null
            }
            // Both patterns are fixed. parse reads from the start of the string and ignores any
            // trailing text, such as fractional seconds after the seconds field.
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr"))
            val outputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale("tr"))
            var parsedDate = Date()
            try {
                val parsed = inputFormat.parse(date)
                if (parsed != null) {
                    parsedDate = parsed
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The input's year-month-day with 'T' is reordered to day-month-year with a space
            // before the time.
            return outputFormat.format(parsedDate)
        }
    }
}
