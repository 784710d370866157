package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * QR 토픽 전송 요청 객체
 */
data class SendQrTopicRequest
    (
    @Expose
    @SerializedName("ValNo") var valNo: Int,

    @Expose
    @SerializedName("QrCode") var qrCode: String
)
