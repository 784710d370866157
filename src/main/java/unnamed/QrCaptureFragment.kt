/*
 * Runs a continuous QR scanner and hands each decoded text to the activity-scoped QrReadViewModel.
 * onCreateView inflates and binds the view, onViewCreated configures the scanner and creates the
 * CaptureManager, and onResume, onPause and onDestroyView forward lifecycle calls to that manager.
 * The binding is set only between onCreateView and onDestroyView, and the code dereferences it
 * with !! inside that window.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import com.evsaro.baseapp.utils.CustomViewFinderView
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.camera.CameraSettings
import java.util.EnumMap
import java.util.LinkedList

class QrCaptureFragment : BaseFragment() {
    /**
     * Cleared in onDestroyView so the fragment keeps no reference to a destroyed view.
     */
    internal var binding: CaptureBinding? = null
    /**
     * Assigned in onViewCreated, so any call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var captureManager: CaptureManager
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its QR read state.
     */
    internal val viewModel: QrReadViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with a null parent and attachToRoot false, because the fragment manager
        // attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.fragment_qr_capture, null, false)
        binding = CaptureBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        captureManager.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewFinder =
            activity?.findViewById<CustomViewFinderView>(R.id.zxing_viewfinder_view)
        // Looked up in the activity's view tree rather than in the binding, so when the view is
        // absent the laser setting is simply skipped.
        viewFinder?.setLaserVisibility(false)
        binding!!.scannerView.setStatusText("")
        captureManager = CaptureManager(requireActivity(), binding!!.scannerView)
        val settings = CameraSettings()
        settings.isAutoFocusEnabled = true
        settings.isScanInverted = true
        settings.isContinuousFocusEnabled = true
        binding!!.scannerView.cameraSettings = settings

        // Decoding is limited to QR codes, with TRY_HARDER trading speed for accuracy; the same
        // format list goes into both the hints and the decoder factory.
        val hints: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
        hints[DecodeHintType.TRY_HARDER] = true
        val formats: MutableCollection<BarcodeFormat> = LinkedList()

        formats.add(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.POSSIBLE_FORMATS] = formats
        binding!!.scannerView.decoderFactory =
            DefaultDecoderFactory(formats, hints, null, Intents.Scan.NORMAL_SCAN)
        // Continuous decoding keeps scanning after a hit, so callback can run many times while the
        // camera stays on the same code.
        binding!!.scannerView.decodeContinuous(this::callback)
        // Reads scan options from the host activity's intent and from any saved state, after the
        // scanner view has been configured.
        captureManager.initializeFromIntent(requireActivity().intent, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.qrCapture
        // Logs a screen_view event with the qrCapture screen's name, class and module each time
        // the fragment resumes.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    /**
     * Results without decoded text are ignored. Any other text goes straight to the view model
     * with no deduplication.
     */
    private fun callback(callback: BarcodeResult) {
        val qrData = callback.result?.text
        qrData ?: return
        viewModel.startQrReadFromData(qrData)
    }
}
