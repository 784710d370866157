/*
 * Hosts the profile menu screen. It inflates the layout, registers an activity-result launcher,
 * and wires the toolbar arrow and each menu button to a numbered click listener. It then starts
 * three coroutines that collect screen state. Events reaching handleUiEvent do one of four things:
 * show a user-not-found dialog, close the screen, close it with a result code, or, for a refresh
 * error, leave it unchanged. On restart it checks its launch intent for a termination flag and, if
 * set, asks the view model to end the session. Each resume logs a screen_view analytics event.
 */
package com.evsaro.baseapp.ui.common.profile

import unnamed.ActivityComponentInjector
import android.content.Intent
import unnamed.AnalyticsScreens
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.CallbackAdapter2
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.LayoutProfileBinding
import unnamed.collectProfileActivity
import unnamed.ProfileCallback
import unnamed.ProfileClickListener
import unnamed.ProfileDefaults
import unnamed.ProfileLifecycleCollector
import unnamed.profileLifecycleJob
import unnamed.show
import unnamed.showErrorDialogWithCallback

class ProfileActivity : ActivityComponentInjector(14) {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so views can
     * be reached only from then on.
     */
    val binding by lazy { LayoutProfileBinding.inflate(layoutInflater) }
    /**
     * Created on first access and scoped to this activity, so the same instance and its state
     * flows survive configuration changes.
     */
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Assigned in onCreate, and reading it earlier throws because the property is lateinit.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Maps one event to a screen action. SUCCESS sets the result before finishing because the
     * result must be in place when the activity closes for the caller to receive it.
     */
    fun handleUiEvent(event: ProfileDefaults) {
        when (event) {
            ProfileDefaults.USER_NOT_FOUND -> {
                showErrorDialogWithCallback(getString(R.string.error), getString(R.string.user_not_found), ProfileCallback(this, 1))
            }
            ProfileDefaults.FINISH -> finish()
            ProfileDefaults.SUCCESS -> {
                // Result code handed back to the caller when the profile flow succeeds
                setResult(990207)
                finish()
            }
            // A failed refresh keeps the screen as it is.
            ProfileDefaults.REFRESH_ERROR -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registration has to happen here, before the activity reaches STARTED, because the
        // Activity Result API rejects later registration. Results are delivered to
        // CallbackAdapter2.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter2(this, 24) as ActivityResultCallback<ActivityResult>)
        with(binding) {
            toolbar.navigationIcon = ContextCompat.getDrawable(this@ProfileActivity, R.drawable.ic_baseline_arrow_back_24)
            toolbar.setNavigationOnClickListener(ProfileClickListener(this@ProfileActivity, 1))
            // Stored cards are only offered for the selected city 183
            if ((applicationContext as BaseApplication).selectedCityId == 183) btnStoredCards.show()
            // Unlike stored cards, the change-phone button is shown for every city.
            btnChangePhone.show()
        }
        setListeners()
        // The callback is bound to this activity's lifecycle and replaces the default back
        // handling, so a back press runs ProfileCallback instead of simply finishing.
        onBackPressedDispatcher.addCallback(this) { ProfileCallback(this@ProfileActivity, 3)() }
        collectData()
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is read from the intent that launched this activity and defaults to false. When
        // the caller set it, the stored user is cleared and the termination job starts again on
        // every restart.
        val state = intent.getBooleanExtra("intent_user_terminated", false)
        if (state) {
            viewModel.terminateSession()
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.profileDetail
        // This runs on each resume, so coming back to this screen from another one logs a new
        // view.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    companion object {
        @JvmField
        val NO_RESULT = 0
    }

    private fun setListeners() {
        with(binding) {
            btnLogout.setOnClickListener(ProfileClickListener(this@ProfileActivity, 4))
            btnProfile.setOnClickListener(ProfileClickListener(this@ProfileActivity, 3))
            btnAbout.setOnClickListener(ProfileClickListener(this@ProfileActivity, 2))
            btnChangePhone.setOnClickListener(ProfileClickListener(this@ProfileActivity, 5))
            btnHelp.setOnClickListener(ProfileClickListener(this@ProfileActivity, 6))
            btnTerms.setOnClickListener(ProfileClickListener(this@ProfileActivity, 7))
            btnStoredCards.setOnClickListener(ProfileClickListener(this@ProfileActivity, 8))
        }
    }

    /**
     * Three independent collectors run concurrently in lifecycleScope and are cancelled when the
     * activity is destroyed.
     */
    private fun collectData() {
        lifecycleScope.launch { collectProfileActivity(this@ProfileActivity) }
        lifecycleScope.launch { ProfileLifecycleCollector(this@ProfileActivity).observe() }
        lifecycleScope.launch { profileLifecycleJob() }
    }
}
