/*
 * Gson maps the identity and application numbers to the keys userIdentity and applicationNumber.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApplicationQueryRequest(
    @SerializedName("userIdentity")
    private val identityNumber: String,
    @SerializedName("applicationNumber")
    private val applicationNo: String,
)
