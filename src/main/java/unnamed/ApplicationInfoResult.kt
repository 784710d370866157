package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** GetApplicationInfo: whether remote top-up is on, and the menu rows (transaction types) of the app. */
data class ApplicationInfoResult(
    @SerializedName("RemoteTopUp")
    @Expose
    val remoteTopUp: Boolean?,
    @SerializedName("TransactionTypes")
    @Expose
    val transactionTypes: List<MenuItem2>?
)
