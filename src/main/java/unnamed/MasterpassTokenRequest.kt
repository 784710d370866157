/*
 * Request body for a Masterpass token holding msisdn, userId, projectId and a fixed clientType of
 * 2, with hand-written value equality. equals, hashCode and toString all use the same four fields,
 * so equal requests always have equal hashes.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MasterpassTokenRequest(
    @field:SerializedName("msisdn") @field:Expose private val msisdn: String,
    @field:SerializedName("userId") @field:Expose private var userId: Int,
    @SerializedName("projectId") @Expose private val projectId: String,
) {
    /**
     * The same constant for every instance, so it never makes two requests differ. It is included
     * only so it is serialized.
     */
    @SerializedName("clientType")
    @Expose
    private val clientType = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasterpassTokenRequest) return false
        return userId == other.userId &&
            msisdn == other.msisdn &&
            clientType == other.clientType &&
            projectId == other.projectId
    }

    /**
     * Hash built in the order userId, msisdn, clientType, projectId, multiplying by 31 at each
     * step. Changing the order changes the hash values.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + msisdn.hashCode()
        result = 31 * result + clientType
        result = 31 * result + projectId.hashCode()
        return result
    }

    override fun toString(): String =
        "MasterpassTokenRequest(userId=$userId, msisdn=$msisdn, clientType=$clientType, projectId=$projectId)"
}
