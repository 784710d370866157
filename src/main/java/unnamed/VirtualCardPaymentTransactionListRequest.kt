/*
 * A Gson request body that holds a list of VirtualCardPaymentTransactionRequest, with equality
 * based on that list.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VirtualCardPaymentTransactionListRequest(disableTokenRequestList: ArrayList<VirtualCardPaymentTransactionRequest>){
    @SerializedName("DisableTokenRequest")
    @Expose
    private val disableTokenRequestList: List<VirtualCardPaymentTransactionRequest> = disableTokenRequestList

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VirtualCardPaymentTransactionListRequest) {
            return false
        }
        // List equality compares sizes and then elements in order using their equals.
        return disableTokenRequestList == other.disableTokenRequestList
    }

    override fun hashCode(): Int {
        // Hashes the same list that equals compares, so equal requests get equal hash codes.
        return disableTokenRequestList.hashCode()
    }

    override fun toString(): String {
        return "VirtualCardPaymentTransactionListRequest(disableTokenRequestList=" + disableTokenRequestList + ")"
    }
}
