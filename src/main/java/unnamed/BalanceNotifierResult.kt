/*
 * Gson-mapped result carrying one optional refNo, null when the response omits it, which toString
 * prints alone.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BalanceNotifierResult(

    @Expose
    @SerializedName("refNo")
    val refNo: Int? = null

) {
    override fun toString(): String {
        return "BalanceNotifierResult(refNo=$refNo)"
    }

}
