/*
 * Lets a user update verification data: it shows a link label whose URL can come from remote
 * config, opens the user definition screen, and starts the photo step from the verify button.
 * onCreate wires the toolbar and buttons, then collects the view model's events, which either open
 * the face camera or enable and disable the verify button. Both buttons call addOpenedDefinition
 * before they navigate. Every screen here is opened with startActivity, so no result comes back to
 * this activity.
 */
package com.evsaro.baseapp.ui.virtual.verification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity
import com.evsaro.baseapp.ui.common.verification.UpdateVerificationViewModel
import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.launch
import unnamed.ActivityUpdateVerificationBinding
import unnamed.BaseActivity
import unnamed.LinkSpan
import unnamed.LoggedUser
import unnamed.AnalyticsScreens
import unnamed.VerificationCollector
import unnamed.linkify

class UpdateVerificationActivity : BaseActivity() {

    val viewModel: UpdateVerificationViewModel by viewModels()

    val binding by lazy {
        ActivityUpdateVerificationBinding.inflate(layoutInflater)
    }

    /**
     * Logs a screen_view analytics event on every resume, including returns from the screens this
     * activity opens.
     */
    override fun onResume() {
        super.onResume()

        val screen = AnalyticsScreens.updateVerification
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        createKvkLinkLabel()

        (binding.toolbar.backButton as MaterialButton).setOnClickListener {
            finish()
        }

        (binding.toolbar.titleText as MaterialTextView).text =
            getString(R.string.personal_information)

        binding.userDefinitionButton.setOnClickListener { openUserDefinition() }
        binding.verifyButton.setOnClickListener {
            // collectContainer may return null, and then the click only records the opened
            // definition and opens nothing.
            viewModel.addOpenedDefinition()
            viewModel.collectContainer()
                ?.let(::openImageSliderActivity)
        }

        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is UpdateVerificationEvent.OpenFaceCamera -> openFaceCamera(
                        format = event.format,
                        fileName = event.fileName
                    )

                    is UpdateVerificationEvent.ButtonDisabled ->
                        binding.verifyButton.apply {
                            // Both flags take the inverse of disabled, so ButtonDisabled(disabled
                            // = true) leaves the button neither enabled nor clickable.
                            isEnabled = event.disabled.not()
                            isClickable = event.disabled.not()
                        }

                }
            }
        }
    }

    /**
     * Shows the verification states that the view model sends (VerificationCollector: progress,
     * then the error dialog or the result); suspends while collecting.
     */
    suspend fun onNavigationEvents() = VerificationCollector(this)

    private fun openUserDefinition() {
        // The definition is recorded before the screen opens, as the verify button also does.
        viewModel.addOpenedDefinition()

        openUserDefinitionActivity(
            definedPhones = viewModel.userDefinedPhones,
            identityNumber = viewModel.userData?.identityNumber,
            countryId = viewModel.userCountryCode
        )
    }

    private fun createKvkLinkLabel() {
        val coreString = getString(R.string.kvk_contract_link)
        val remoteString = Firebase.remoteConfig.getString("url_kvkk")
        // The url_kvkk remote config value is used when it is not empty; otherwise the bundled
        // string is used.
        val kvkkPageUrl = if (remoteString.isNotEmpty()) remoteString else coreString

        // Wraps the label text in a LinkSpan whose tap passes the URL to launchWebView, titled
        // with the attachment_title string.
        val labelString = getText(R.string.kvk_contract_link_text).linkify(
            LinkSpan(kvkkPageUrl) { url ->
                launchWebView(url, getString(R.string.attachment_title))
            }
        )

        // A null or empty result leaves the layout's text in place. LinkMovementMethod makes the
        // span react to taps, and the transparent highlight hides the pressed-link background.
        labelString?.let { charSequence ->
            if (charSequence.isNotEmpty())
                with(binding.kvkkTextView) {
                    text = charSequence
                    movementMethod = LinkMovementMethod.getInstance()
                    setHighlightColor(Color.TRANSPARENT)
                }
        }
    }

    /** Opens the photo step for [user]; the project has no separate image slider screen. */
    private fun openImageSliderActivity(user: LoggedUser) {
        // Only the identity number is passed here, with no format or file name as openFaceCamera
        // sends.
        startActivity(
            Intent(this, CaptureUserPhotoActivity::class.java)
                .putExtra("identity_number", user.identityNumber)
        )
    }

    /** Opens the face camera, which is to save the picture as [fileName] in [format]. */
    private fun openFaceCamera(format: String, fileName: String) {
        startActivity(
            Intent(this, CaptureUserPhotoActivity::class.java)
                .putExtra("format", format)
                .putExtra("file_name", fileName)
        )
    }

    private fun openUserDefinitionActivity(
        definedPhones: ArrayList<String>,
        identityNumber: String?,
        countryId: String
    ) {
        // identityNumber may be null, and then the extra is stored as null.
        startActivity(
            Intent(this, UserDefinitionActivity::class.java)
                .putStringArrayListExtra("defined_phones", definedPhones)
                .putExtra("identity_number", identityNumber)
                .putExtra("country_id", countryId)
        )
    }
}
