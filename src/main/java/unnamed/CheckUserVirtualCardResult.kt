/*
 * Gson model for a virtual-card check response, with a status flag, an optional virtual card and
 * two private sell-card eligibility fields mapped to the server's JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckUserVirtualCardResult(
    @SerializedName(value = "IsHaveStatus") var isHaveStatus: Boolean,
    @SerializedName(value = "VirtualCard") var virtualCard: CheckVirtualCard?,
    @SerializedName(value = "IsEligibleSellCard") private var isEligibleSellCard: Boolean,
    @SerializedName(value = "EligibleSellCard") private var eligibleSellCard: EligibleSellCard
)
