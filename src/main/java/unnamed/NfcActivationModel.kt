/*
 * Gson-mapped activation record keyed by the exact JSON names, with every field nullable and only
 * maxSalesCount readable outside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NfcActivationModel (
    @SerializedName("userId")
    private val userId: Int?,
    @SerializedName("isActivation")
    private val isActivation: Boolean?,
    @SerializedName("activeTicketCount")
    private val activeTicketCount: Int?,
    @SerializedName("maxSalesCount")
    val maxSalesCount: Int?,
    @SerializedName("nfcActivationFee")
    private val nfcActivationFee: Double?
)
