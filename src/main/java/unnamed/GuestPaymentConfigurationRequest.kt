package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks for the guest payment settings of a transaction type. */
data class GuestPaymentConfigurationRequest(
    @SerializedName("transactionType")
    @Expose
    private val transactionType: Int
)
