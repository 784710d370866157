/*
 * Runs a lost-item report form. Files are picked through the Activity Result API and kept as the
 * attachment fields. LostAndFoundClickListener2 fills the time, date and route, and
 * LostAndFoundClickListener checks the form and sends it. Those listeners share the activity's
 * public fields. Send results arrive on the view model's eventFlow, where success shows a dialog
 * that closes the screen and failure shows an error.
 */
package com.evsaro.baseapp.ui.common.lostandfound

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.LostAndFoundBinding
import unnamed.LostAndFoundError
import unnamed.LostAndFoundClickListener
import unnamed.LostAndFoundClickListener2
import unnamed.AnalyticsScreens
import unnamed.LostAndFoundState
import unnamed.LostAndFoundSuccess

class LostAndFoundActivity : BaseActivity() {

    val binding by lazy {
        LostAndFoundBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<LostAndFoundViewModel>()

    /**
     * Stays empty until a file is picked. A cancelled pick, which returns a null uri, keeps
     * whatever was picked before.
     */
    var attachmentPath = ""
    var attachmentName = ""

    /** The date ("dd/MM/yyyy") and time ("HH:mm") the pickers gave, which the form's check reads. */
    @JvmField var selectedDate = ""
    @JvmField var selectedTime = ""

    /** The picked file is kept as the attachment: its address and its name. */
    private val attachmentPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            attachmentPath = uri.toString()
            attachmentName = uri.lastPathSegment.orEmpty()
        }
    }

    /** A picture of the lost item is picked. */
    private fun showImageChoiceDialog() = attachmentPicker.launch("image/*")

    /** Any media file is picked as the attachment. */
    private fun selectMedia() = attachmentPicker.launch("*/*")

    /**
     * A null state or any state other than success or error is ignored. On success, the dialog's
     * callback closes the screen.
     */
    private fun handleState(state: LostAndFoundState?) {
        if (state is LostAndFoundSuccess) {
            showSuccessDialogWithCallback(
                getString(R.string.success),
                getString(R.string.your_message_sent),
                true
            ) { finish() }
        } else if (state is LostAndFoundError) {
            showErrorMessage(getString(R.string.error), getString(R.string.message_sending_error))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            backBtn.setOnClickListener { finish() }
            // The picture area and its button do the same thing and both open the image picker.
            takePicture.setOnClickListener { showImageChoiceDialog() }
            takePictureBtn.setOnClickListener { showImageChoiceDialog() }
            // The form is checked field by field and sent (LostAndFoundClickListener mode 0).
            sendBtn.setOnClickListener(LostAndFoundClickListener(this@LostAndFoundActivity, 0))
            // The time, date and route come from their pickers.
            timeEditText.setOnClickListener(LostAndFoundClickListener2(this@LostAndFoundActivity, this, 0))
            dateEditText.setOnClickListener(LostAndFoundClickListener2(this@LostAndFoundActivity, this, 1))
            routeAutocompleteTextView.setOnClickListener(LostAndFoundClickListener2(this@LostAndFoundActivity, this, 2))
            val locale: Locale = Locale.getDefault()
            // When the default locale's country is "CI" the placeholder is ten X's; every other
            // country gets one starting with 5.
            val placeHolder = if (locale.country == "CI") "XXXXXXXXXX" else "5XXXXXXXXX"
            phoneInput.setPlaceholderText(placeHolder)
            btnAddMedia.setOnClickListener {
                selectMedia()
            }
        }

        // observed from viewModel
        lifecycleScope.launch { viewModel.eventFlow.collect { event -> handleState(event) } }
        // Collects the route list for as long as the activity lives; nothing is done with each
        // value here.
        lifecycleScope.launch { viewModel.stateFlow.collect { } }
    }

    /**
     * Logs the screen view on every resume, which includes coming back from the file picker.
     */
    override fun onResume() {
        super.onResume()

        val screen = AnalyticsScreens.lostAndFound
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    companion object {
        const val NO_REQUEST = 0
    }

}
