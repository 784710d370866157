package unnamed

import com.google.gson.annotations.SerializedName

/**
 * 저장된 결제카드 삭제 요청 객체
 */
data class DeleteStoredPaymentCardRequest
    (
    @SerializedName("CardToken") var cardToken: String?,
    @SerializedName("ClientType") var clientType: Int?
)
