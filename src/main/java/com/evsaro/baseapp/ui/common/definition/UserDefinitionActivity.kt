/*
 * Sets up the user-definition screen: it wires the header, secondary and confirm buttons and the
 * link text to their listeners, picks the phone field's placeholder from the device locale, and
 * collects view-model output while the activity is at least started. The binding is lazy, so
 * setContentView in onCreate creates it, and every later view lookup uses that same instance.
 */
package com.evsaro.baseapp.ui.common.definition

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import unnamed.BaseActivity
import unnamed.ClickActionListener
import unnamed.UserDefinitionBinding
import unnamed.UserDefinitionClickListener
import unnamed.collectUserDefinition
import unnamed.UserDefinitionLinkMovementMethod

class UserDefinitionActivity : BaseActivity() {

    val binding by lazy { UserDefinitionBinding.inflate(layoutInflater) }
    val viewModel: UserDefinitionViewModel by viewModels()

    companion object{
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (binding.header.headerButton as MaterialButton).setOnClickListener(UserDefinitionClickListener(this, DEFAULT_MODE))

        (binding.header.headerText as MaterialTextView).text = getString(R.string.definition_info)

        val locale: Locale = Locale.getDefault()
        // Only the default locale's country decides the placeholder: a locale such as fr_CI gives
        // "XXXXXXXXXX", and any other country, such as TR, gives "5XXXXXXXXX".
        val isIvoryCoast = locale.country  == "CI"
        binding.phoneInputLayout.placeholderText = if (isIvoryCoast) "XXXXXXXXXX" else "5XXXXXXXXX"

        binding.linkText.movementMethod = UserDefinitionLinkMovementMethod(this)

        binding.secondaryButton.setOnClickListener(UserDefinitionClickListener(this, 1))

        with(binding) {
            confirmButton.setOnClickListener(ClickActionListener(8, this@UserDefinitionActivity, this@with))
        }

        lifecycleScope.launchWhenStarted {
            collectUserDefinition(this@UserDefinitionActivity)
        }
    }
}
