/*
 * Hosts the NFC ticket screen and opens NfcTariffSelectActivity from its button. It registers the
 * device with NfcTicketViewModel using a per-install GUID kept in private preferences plus the
 * system ANDROID_ID. It shows or hides the report menu item based on the application's appMenu.
 * Registration runs in onCreate and again in each onRestart, so returning from the tariff screen
 * registers once more. Its collectors use lifecycleScope.launch, so they keep running while the
 * activity is stopped and end only when it is destroyed. Each onResume logs a screen_view
 * analytics event.
 */
package com.evsaro.baseapp.ui.common.ticket.nfc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import unnamed.BaseApplication as Application
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.NfcTicketBinding
import unnamed.ScreenTracker
import unnamed.SettingsObserver
import unnamed.nfcTicketActivityCollector
import java.util.UUID

class NfcTicketActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    val settingsObserver = SettingsObserver(this)
    val viewModel: NfcTicketViewModel by viewModels()
    val binding: NfcTicketBinding by lazy { NfcTicketBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        viewModel.init()

        // a device GUID is generated once and kept in the preferences
        val sharedPref: SharedPreferences = applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        // With the non-null default, getString returns an empty string when the key is missing.
        // The check below then replaces it with a fresh random UUID that is stored for later
        // launches.
        var guid = sharedPref.getString("PREF_NFC_GUID","")!!
        if (guid.isEmpty() || guid.isEmpty() )
        {
            guid = UUID.randomUUID().toString()
            val editor = sharedPref.edit();
            editor.putString("PREF_NFC_GUID",guid)
            // apply writes asynchronously, but the local guid is used right away either way.
            editor.apply()
        }
        @SuppressLint("HardwareIds") val android_id = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

        viewModel.registerDevice(guid, android_id)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24);
        binding.toolbar.setNavigationOnClickListener {
            // handle close event
            finish()
        }
        val reportButton = binding.toolbar.menu.findItem(R.id.report_button)
        // This cast throws if the application object is not `unnamed.BaseApplication`.
        if ((applicationContext as Application).appMenu.canReportIssue())
        {
            reportButton.apply {
                isEnabled = true
                isVisible = true
            }
        }
        else {

            reportButton.apply {
                // When reporting is unavailable, the item is given a transparent icon as well as
                // being disabled and hidden.
                icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
                isEnabled = false
                isVisible = false
            }
        }
        // Returning true only for the report item marks that click as consumed; any other item
        // returns false.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            menuItem.itemId == R.id.report_button
        }

        binding.button.setOnClickListener {
            startActivity(Intent(this, NfcTariffSelectActivity::class.java))
        }

        lifecycleScope.apply {
            launch {
                nfcTicketActivityCollector(this@NfcTicketActivity)
            }
            launch {
                viewModel.selectedTariff.collect { }
            }
            launch {
                viewModel.events.collect { }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        val sharedPref: SharedPreferences =
            applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        // This is the same lookup as in onCreate, so the GUID generated there is normally found
        // and reused here.
        var guid = sharedPref.getString("PREF_NFC_GUID", "")!!
        if (guid.isEmpty() || guid.isEmpty()) {
            guid = UUID.randomUUID().toString()
            val editor = sharedPref.edit();
            editor.putString("PREF_NFC_GUID", guid)
            editor.apply()
        }
        @SuppressLint("HardwareIds") val android_id = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        viewModel.registerDevice(guid, android_id)
    }

    override fun onResume() {
        super.onResume()
        val screen = ScreenTracker.screenInfo
        // ScreenTracker.screenInfo is read on each resume, so the event carries whatever screen it
        // holds at that moment.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }
}
