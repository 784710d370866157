/*
 * Sets up the phone verification screen. It builds a contract-link text whose link target is the
 * remote config value "url_kvkk", or a bundled string resource when that value is empty. It also
 * picks a phone number placeholder by the device's country, gives the toolbar a back action that
 * closes the screen and hands forward-button taps to ClickDispatcher. The binding is inflated
 * lazily on first use in setContentView, and PhoneVerificationCollector runs only while the screen
 * is at least started.
 */
package com.evsaro.baseapp.ui.virtual.phoneverification

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.Locale
import unnamed.ActivityPhoneVerificationBinding
import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.ContractLinkAction
import unnamed.LinkSpan
import unnamed.PhoneVerificationCollector
import unnamed.linkify
import unnamed.setupToolbar

class PhoneVerificationActivity : BaseActivity() {

    val binding by lazy { ActivityPhoneVerificationBinding.inflate(layoutInflater) }
    val viewModel: PhoneVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An empty value, which is also what a key with no remote or default value yields, sends
        // control to the bundled-link branch below.
        val urlKvkk = Firebase.remoteConfig.getString("url_kvkk")

        if (urlKvkk.isNotEmpty()) {
            val text = this.getText(R.string.kvk_contract_link_text).linkify(LinkSpan(text = urlKvkk, onLinkClick = ContractLinkAction(this, 0)))
            if (!text.isNullOrEmpty()) {
                binding.tvError.text = text
                // Without LinkMovementMethod the span would not receive taps, and the transparent
                // highlight hides the tap background.
                binding.tvError.movementMethod = LinkMovementMethod.getInstance()
                binding.tvError.highlightColor = Color.TRANSPARENT
            }
        } else {
            val text = this.getText(R.string.kvk_contract_link_text).linkify(LinkSpan(text = this.getString(R.string.kvk_contract_link), onLinkClick = ContractLinkAction(this, 1)))
            if (!text.isNullOrEmpty()) {
                binding.tvError.text = text
                binding.tvError.movementMethod = LinkMovementMethod.getInstance()
                binding.tvError.highlightColor = Color.TRANSPARENT
            }
        }

        // The country code must match exactly, so a default locale with no country, such as an
        // empty code, gets "5XXXXXXXXX".
        this.binding.enter1.placeholderText = if (Locale.getDefault().country == "CI") "XXXXXXXXXX" else "5XXXXXXXXX"

        setupToolbar(binding.toolbar) {
            this@PhoneVerificationActivity.finish()
        }

        binding.forwardButton.setOnClickListener(ClickDispatcher(this, 11))

        lifecycleScope.launchWhenStarted { PhoneVerificationCollector(this@PhoneVerificationActivity).collect() }
    }
}
