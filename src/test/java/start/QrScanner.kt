package start

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Stand-in for the phone's camera scanner (zxing's BarcodeView; its package must be instrumented):
 * the screen's continuous decoding is registered here, and holding a QR code to the camera hands
 * its text to the screen's callback as a decoded QR result.
 */
@Implements(BarcodeView::class)
class QrScanner : ShadowViewGroup() {

    @Implementation
    fun decodeContinuous(callback: BarcodeCallback) {
        scanning = callback
    }

    companion object {
        internal var scanning: BarcodeCallback? = null

        /** Holds a QR code with [text] to the camera of the screen that scans. */
        fun show(text: String) {
            runUntil { scanning }.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        }
    }
}
