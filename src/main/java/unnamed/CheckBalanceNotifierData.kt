package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The low-balance reminder set on a card and how many retries it has left. */
data class CheckBalanceNotifierData(
    @SerializedName("RetryCount")
    @Expose
    val retryCount: Int?
)
