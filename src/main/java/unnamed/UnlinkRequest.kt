/*
 * Builds the Gson body of an unlink call from a reference number, client id and token, and fixes
 * the client type at 2. Equality and hashing compare all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UnlinkRequest(refNo: String, clientId: Int, token: String) {
    @SerializedName("ClientId")
    private val clientId: Int



    @SerializedName("ClientType")
    private val clientType: Int

    @SerializedName("RefNo")
    private val refNo: String

    @SerializedName("Token")
    private val token: String

    
    /**
     * Assigns each private val from the constructor parameter of the same name. clientType is not
     * a parameter, so callers cannot change it.
     */
    init {
        clientType = 2


        this.refNo = refNo


        this.clientId = clientId
        this.token = token
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlinkRequest) return false
        if (clientId != other.clientId) return false
        if (clientType != other.clientType) return false
        if (refNo != other.refNo) return false
        if (token != other.token) return false
        return true
    }

    /**
     * Seeds with clientId directly. For example, clientId 7 gives 7 * 31 + 2 = 219 before the
     * refNo and token hashes are folded in.
     */
    override fun hashCode(): Int {
        var result = clientId
        result = 31 * result + clientType
        result = 31 * result + refNo.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnlinkRequest(clientId=$clientId, clientType=$clientType, refNo=$refNo, token=$token)"
    }
}
