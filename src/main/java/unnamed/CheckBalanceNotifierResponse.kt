/*
 * Gson-mapped reply of the balance-notifier call: a version, the status code and message that
 * satisfy ApiResponse, and a nested result. equals, hashCode and toString each cover all four
 * fields, so two replies match only when every field does.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckBalanceNotifierResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = ""

    @Expose
    @SerializedName("Result")
    var checkBalanceNotifierResult: CheckBalanceNotifierData? = null

    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBalanceNotifierResponse) {
            return false
        }
        if (this.version != other.version) return false
        if (this.statusCode != other.statusCode) return false
        if (this.message != other.message) return false
        return this.checkBalanceNotifierResult == other.checkBalanceNotifierResult
    }

    @Override
    public override fun hashCode(): Int {
        var result: Int
        result = this.version
        result = result * 31 + this.statusCode
        result = result * 31 + (if (this.message == null) 0 else this.message!!.hashCode())
        // Fields fold in with multiplier 31 and a null adds 0: version 1, status 200, null message
        // and null result give ((1*31+200)*31)*31 = 221991.
        return (this.checkBalanceNotifierResult?.hashCode() ?: 0) + result * 31
    }

    @Override
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("CheckBalanceNotifierResponse(version=").append(this.version).append(", statusCode=").append(this.statusCode).append(", message=").append(this.message).append(", checkBalanceNotifierResult=").append(this.checkBalanceNotifierResult).append(")")
        return sb.toString()
    }

    fun getResult(): CheckBalanceNotifierData? {
        return this.checkBalanceNotifierResult
    }
}
