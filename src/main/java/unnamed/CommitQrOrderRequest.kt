package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Commits a QR ticket order after its payment. */
data class CommitQrOrderRequest(
    @SerializedName("orderId")
    @Expose
    private val orderId: String
)
