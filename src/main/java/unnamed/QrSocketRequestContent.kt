/*
 * Gson request body pairing the QR content with its virtual card.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QrSocketRequestContent(
    @SerializedName("QR") private val qr: QrContentModel,
    @SerializedName("VirtualCard") private val virtualCard: QrVirtualCardContentModel
)
