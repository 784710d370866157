/*
 * Receives barcode scanner callbacks and routes them by kind. With kind 0 the target is a
 * QrCaptureFragment: its laser colour tracks detection quality, and its view model receives the
 * decoded text. With any other kind the target is a BarcodeDecoder, which closes the camera, may
 * beep, and posts the result to its handler. The target is cast on every call, so it must match
 * the kind given at construction or a ClassCastException follows.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.evsaro.baseapp.utils.CustomViewFinderView
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.zxing.ResultPoint
import unnamed.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

class QrCaptureCallback(private val target: Any, private val kind: Int) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        // A non-zero kind goes down the decoder path and skips all fragment UI work.
        if (kind != 0) {
            handleCaptureResult(this.target as BarcodeDecoder, this, result)
            return
        }
        // A result with null text is dropped, leaving the laser colour and the pending state
        // unchanged.
        val text = result.text ?: return
        ((this.target as QrCaptureFragment).binding!!.scannerView.viewFinder as CustomViewFinderView).animateLaserColor(
            ContextCompat.getColor(
                (this.target as QrCaptureFragment).requireContext(),
                R.color.qr_scanned
            )
        )
        Logger.logInfo(this, "QrCaptureFragment", "barcodeResult: $text")
        (this.target as QrCaptureFragment).viewModel.pendingState.value = text
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {
        // Only the fragment path reacts to candidate points; the decoder path ignores them.
        if (kind != 0) {
            return
        }
        // The point count picks the colour: 5 or more gives qr_high, exactly 4 gives qr_medium, 1
        // to 3 gives qr_low, and null or empty passes -1. For example, 3 points yield qr_low. The
        // fragment's binding must exist here, or the !! throws.
        if (!resultPoints.isNullOrEmpty() && resultPoints.size >= 5) {
            ((this.target as QrCaptureFragment).binding!!.scannerView.viewFinder as CustomViewFinderView).animateLaserColor(
                ContextCompat.getColor(
                    (this.target as QrCaptureFragment).requireContext(),
                    R.color.qr_high
                )
            )
        } else if (!resultPoints.isNullOrEmpty() && resultPoints.size > 3) {
            ((this.target as QrCaptureFragment).binding!!.scannerView.viewFinder as CustomViewFinderView).animateLaserColor(
                ContextCompat.getColor(
                    (this.target as QrCaptureFragment).requireContext(),
                    R.color.qr_medium
                )
            )
        } else if (!resultPoints.isNullOrEmpty() && resultPoints.isNotEmpty()) {
            ((this.target as QrCaptureFragment).binding!!.scannerView.viewFinder as CustomViewFinderView).animateLaserColor(
                ContextCompat.getColor(
                    (this.target as QrCaptureFragment).requireContext(),
                    R.color.qr_low
                )
            )
        } else {
            ((this.target as QrCaptureFragment).binding!!.scannerView.viewFinder as CustomViewFinderView).animateLaserColor(-1)
        }
    }

    private fun handleCaptureResult(decoder: BarcodeDecoder, dispatcher: QrCaptureCallback, result: BarcodeResult) {
        decoder.scanner.cameraManager.close()

        val beepPlayer = decoder.beepPlayer
        // The beep check and the playback run under the beep player's monitor, so they form one
        // step against any other code that locks on it.
        synchronized(beepPlayer) {
            if (beepPlayer.beepEnabled) {
                beepPlayer.playBeep()
            }
        }
        decoder.handler.post(ResultPostTask(24, dispatcher, result))
    }
}
