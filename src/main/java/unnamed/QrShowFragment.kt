/*
 * Shows the QR code published by the activity-scoped QrReadViewModel and holds the window at full
 * brightness while visible. onViewCreated starts collecting qrCodeBitmap while STARTED, makes sure
 * a device guid exists in the PREF_NFC preferences, starts QrReadTokenLoader on the view model's
 * scope with that guid, then saves the window brightness and sets it to 1. onDestroyView restores
 * the saved brightness and clears the binding. A null bitmap, and every pause, switch the screen
 * to the message state.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.UUID
import kotlinx.coroutines.launch

class QrShowFragment : BaseFragment() {
    companion object {
        const val INITIAL_VALUE = 0

    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that span.
     */
    private var _binding: FragmentQrShowBinding? = null

    /**
     * Null means nothing to restore; it is cleared on destroy so a later view never restores a
     * stale value.
     */
    private var previousBrightness: Float? = null
    val binding get() = _binding!!

    /**
     * Shared with the activity and its other fragments, so the bitmap and token work survive
     * recreation of this view.
     */
    private val viewModel by activityViewModels<QrReadViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentQrShowBinding.inflate(layoutInflater).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Brightness is restored only when a value was saved; the attributes must be assigned back
        // to the window to take effect.
        previousBrightness?.let { value ->
            activity?.window?.let { window ->
                val attrs = window.attributes
                attrs.screenBrightness = value
                window.attributes = attrs
            }
        }
        previousBrightness = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The QR stays hidden after a pause until the collector receives a non-null bitmap again.
        binding.errorMessage.text = getString(R.string.please_wait)
        showQrState()
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.QR_SHOW
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logInfo(
            this,
            "QrShowFragment",
            "onViewCreated"
        )

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.qrCodeBitmap.collect { bitmap ->
                    if (bitmap != null) {
                        binding.qrImage.setImageBitmap(bitmap)
                        binding.qrImage.visible()
                        binding.errorMessage.gone()
                        binding.littleInfoText.visible()
                    } else {
                        showQrState()
                    }
                }
            }
        }

        // The QR shown is a one-time token of this device (PREF_NFC's guid) from the virtual card.
        val nfcPrefs = requireContext().getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        // A missing key returns the empty default, so a guid is created once, stored with an
        // asynchronous apply, and reused on later views.
        var guid = nfcPrefs.getString("PREF_NFC_GUID", "")!!
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString()
            nfcPrefs.edit().putString("PREF_NFC_GUID", guid).apply()
        }
        // Launched on the view model's scope, so the load keeps running if this view is destroyed;
        // a new one starts on each onViewCreated.
        viewModel.viewModelScope.launch(viewModel.logContext.ioCoroutineContext) { QrReadTokenLoader(this, viewModel, guid) }

        // Show the QR code at full screen brightness
        val brightness = 1f
        // The attributes must be assigned back to the window for the brightness to apply. When the
        // fragment is detached, activity is null and nothing changes. The previous brightness is
        // restored in onDestroyView.
        val layout: WindowManager.LayoutParams? = activity?.window?.attributes
        // Saves the window's current value, for example -1 when the window follows the system
        // brightness, so onDestroyView can put it back.
        previousBrightness = layout?.screenBrightness
        layout?.screenBrightness = brightness
        activity?.window?.attributes = layout
    }

    /**
     * Hides the QR image and info text and shows errorMessage with whatever text it currently
     * holds.
     */
    fun showQrState() {
        with(binding) {
            qrImage.gone()
            errorMessage.visible()
            littleInfoText.gone()
        }
    }
}
