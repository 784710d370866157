/*
 * Shows a full-screen dialog that cannot be cancelled, for entering an OTP, with three buttons
 * that each get a differently indexed click listener. Resend starts disabled while a three-minute
 * countdown runs, and the countdown is cancelled when the view is destroyed. The Hilt wiring is
 * written out by hand. Attaching creates a context wrapper that getContext and the layout inflater
 * then hand out, and a lazily built component manager supplies the generated component. Both
 * onAttach overloads run that setup, and an injected flag keeps the component check to one run per
 * instance.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class OtpVerificationDialog : DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Created on first attach by initContextWrapper and returned by getContext from then on.
     */
    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * Read from the base context at the same moment the wrapper is created.
     */
    private var getContextFixDisabled = false
    /**
     * Volatile, so that the unlocked first read in componentManager() sees a manager fully
     * published by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    var presenter: PaymentActivityHolder? = null
    /**
     * Started in onViewCreated, cancelled in onDestroyView, and exposed through getResendTimer.
     */
    private var countDownTimer: ResendCountDownTimer? = null
    /**
     * Inflated with no parent on first access, then reused for the rest of this dialog object's
     * life, so every onCreateView returns the same root.
     */
    val binding: PaymentOtpBinding by lazy { PaymentOtpBinding.inflate(layoutInflater, null, false) }

    override fun generatedComponent(): Any =
        componentManager().generatedComponent()

    /**
     * Double-checked locking: the first read skips the lock once a manager exists, and the second
     * read inside the lock makes sure only one manager is ever created.
     */
    private fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }

    /**
     * Returns null only when the base context is null and the fix flag is not disabled. Otherwise
     * it makes sure the wrapper exists and returns it, so callers get the Hilt wrapper instead of
     * the host context.
     */
    override fun getContext(): Context? =
        if (super.getContext() == null && !getContextFixDisabled) null else {
            initContextWrapper()
            contextWrapper
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The wrapper is created before the component is requested. The injected flag stops the second
     * onAttach overload from repeating the check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // No members are injected; the cast only checks the component type.
            generatedComponent() as OtpVerificationDialogInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, g: ViewGroup?, s: Bundle?): View = binding.root

    /**
     * Stops the countdown before the view goes, so it no longer drives the resend button.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Clones the inflater onto a Hilt context wrapper, so views inflated through it get that
     * context.
     */
    override fun onGetLayoutInflater(s: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(s)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        // -1 is MATCH_PARENT, so the window fills the screen. Colour 0 is fully transparent, so
        // only the layout's own background shows. Back presses and outside taps do not dismiss the
        // dialog.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCancelable(false)
        // The index tells OtpDialogClickListener which button fired: 0 for verification, 1 for
        // close, 2 for resend.
        binding.verificationButton.setOnClickListener(OtpDialogClickListener(this, 0))
        binding.closeButton.setOnClickListener(OtpDialogClickListener(this, 1))
        binding.resendButton.setOnClickListener(OtpDialogClickListener(this, 2))
        with(binding.resendButton) {
            // Resend is disabled at first. The timer is given a mm:ss format and 180 000 ms (3
            // minutes), and it is kept so it can be cancelled or restarted.
            isEnabled = false
            countDownTimer = ResendCountDownTimer(
                SimpleDateFormat("mm:ss", Locale.getDefault()),
                this@OtpVerificationDialog,
                TimeUnit.MINUTES.toMillis(3L)
            ).also { it.start() }
        }
    }

    /**
     * Only the first call does any work, so the wrapper and the flag stay fixed for the fragment's
     * whole life.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Preconditions.checkState throws IllegalStateException when an existing wrapper belongs to a
     * different activity, which rejects a retained fragment being reattached elsewhere.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            // No members are injected; the cast only checks the component type.
            generatedComponent() as OtpVerificationDialogInjector
        }
    }

    /** The resend countdown, for the resend button to restart it. */
    fun getResendTimer(): ResendCountDownTimer? = countDownTimer
}
