package unnamed

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** Draws a ticket's QR code, as the QR show screen does, with zxing-android-embedded's encoder. */
object QrCodeEncoder {
    /** The content as a [width] x [height] QR code; throws WriterException when it can't be encoded. */
    fun encode(content: String?, width: Int, height: Int): Bitmap =
        BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, width, height)
}
