package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The low-balance reminder set on a card: its reference number (RefNo), which removes it. */
data class CheckBalanceNotifierData(
    @SerializedName("RefNo")
    @Expose
    val retryCount: Int?
)
