/*
 * Runs the NFC card-reading screen for a top-up: it warns when NFC is off, pulses the card box
 * while waiting, and uses foreground dispatch so tags arrive through onNewIntent. The first tag
 * goes to NearTopupViewModel.readCard, which re-emits it on tagEvents. The collector started in
 * onCreate then starts an NfcTopupJob for it, and topupState is shown through a StateCollector.
 * tagHandled blocks further tags until restartSearch clears it and restarts the card animation.
 */
package com.evsaro.baseapp.ui.common.neartopup

import android.animation.ObjectAnimator
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import unnamed.BaseActivity
import unnamed.DispatchClickListener
import unnamed.NfcTopupJob
import unnamed.StateCollector
import unnamed.NearTopupBinding
import unnamed.NearTopupScreens
import unnamed.getParcelableCompat
import unnamed.setupTopBar

class NearTopupActivity : BaseActivity() {

    val binding: NearTopupBinding by lazy { NearTopupBinding.inflate(layoutInflater) }
    private val viewModel: NearTopupViewModel by viewModels()

    /**
     * Kept so onNewIntent can cancel the infinite stroke pulse; each startCardAnimation call
     * replaces it with a new animator.
     */
    var strokeAnimator: ObjectAnimator? = null
    /**
     * Set by the first tag so that repeated tag intents are ignored; only restartSearch sets it
     * back to false.
     */
    private var tagHandled: Boolean = false

    private var blinkAnimator: ObjectAnimator? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    private fun startCardAnimation() {
        binding.mcvNfcBox.apply {
            setAnimation(AnimationUtils.loadAnimation(this@NearTopupActivity, R.anim.anim_near_topup_card))
            animation.start()

            // Pulses the box's strokeColor to the success color over one second and back again,
            // forever, until onNewIntent cancels it.
            strokeAnimator = ObjectAnimator.ofArgb(
                this,
                "strokeColor",
                ContextCompat.getColor(this@NearTopupActivity, R.color.nt_success_color)
            ).apply {
                duration = 1_000L
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A null value does not equal false, so only a definite false opens the dialog; its
        // negative button closes the screen and its positive one opens the system NFC settings.
        if (isNfcEnabled == false) {
            val params = CustomDialogParams(
                title = getString(R.string.nfc_deactivated),
                description = getString(R.string.nt_info_nfc_activate),
                iconId = R.drawable.ic_warning,
                positiveButtonText = getString(R.string.go_to_settings),
            )

            openDialog(
                params = params,
                negativeCallback = {
                    finish()
                },
                positiveCallback = {
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                }
            )
        }

        setupTopBar(
            binding.tbStartCardScan,
            onBackClick = {
                onBackPressedDispatcher.onBackPressed()
            }
        )

        binding.mbStartCardScan.setOnClickListener {
            finish()
        }

        startCardAnimation()

        binding.tryAgainButton.setOnClickListener(DispatchClickListener(this, 16))
        // Each tag that readCard emits on tagEvents starts its own NfcTopupJob with the view
        // model.
        lifecycleScope.launchWhenStarted {
            viewModel.tagEvents.collect {
                NfcTopupJob(viewModel, it).start()
            }
        }
        // topupState replays its last value, so a result emitted before this collector starts is
        // still shown once it does.
        lifecycleScope.launchWhenStarted { viewModel.topupState.collect(StateCollector(this@NearTopupActivity, 10)) }
    }

    override fun onResume() {
        super.onResume()

        val screen = NearTopupScreens.nearTopup
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }

        // Enable foreground dispatch for NFC events
        val adapter = nfcAdapter
        adapter?.let {
            val ndef = IntentFilter("android.nfc.action.NDEF_DISCOVERED")
            val tech = IntentFilter("android.nfc.action.TECH_DISCOVERED")
            val tag = IntentFilter("android.nfc.action.TAG_DISCOVERED")

            // With the tag, NDEF and tech actions all listed, any tag is sent to this activity
            // while it is in front.
            val filters = arrayOf(tag, ndef, tech)

            // From Android 12 the PendingIntent must be mutable so the system can add the tag
            // extras to it; earlier versions use FLAG_UPDATE_CURRENT.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // SINGLE_TOP sends the tag intent to this instance's onNewIntent instead of starting a
            // new copy of the activity.
            val pendingIntent = PendingIntent.getActivity(
                this,
                DEFAULT_CODE,
                Intent(this, NearTopupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                flags
            )

            // Dispatch is only enabled while the adapter is on; with no adapter the whole block is
            // skipped.
            if (adapter.isEnabled) {
                adapter.enableForegroundDispatch(this, pendingIntent, filters, null)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            val tag = it.getParcelableCompat(NfcAdapter.EXTRA_TAG, Tag::class.java)

            tag?.let {
                if (tagHandled) return
                tagHandled = true

                viewModel.readCard(tag)

                binding.apply {
                    // Stops the waiting animations and removes the stroke once a tag has been
                    // taken.
                    strokeAnimator?.cancel()
                    mcvNfcBox.clearAnimation()
                    mcvNfcBox.strokeWidth = 0

                    // From API 23 the icon's animated background starts, and its end callback
                    // starts it again, so it keeps looping.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        (ivIcon.background as AnimatedVectorDrawable).apply {
                            registerAnimationCallback(object :
                                Animatable2.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    start()
                                }
                            })
                            start()
                        }
                    }
                }
            }
        }
    }

    /** Try again: the card animation starts over and the next tag is read. */
    fun restartSearch() {
        tagHandled = false
        startCardAnimation()
    }
}
