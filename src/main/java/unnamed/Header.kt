/*
 * Gson-serialized header in which versionSchema and sessionId must be passed and the other four
 * fields default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("versionSchema") private var versionSchema: Int?,
    @SerializedName("networkId") private var networkId: Int? = null,
    @SerializedName("merchantCode") private var merchantCode: String? = null,
    @SerializedName("sessionId") private var sessionId: String?,
    @SerializedName("terminalId") private var terminalId: String? = null,
    @SerializedName("dateTime") private var dateTime: String? = null
) {
    /**
     * Includes only versionSchema and sessionId, so the other four fields stay out of the string.
     */
    override fun toString(): String {
        return "Header(versionSchema=$versionSchema, sessionId=$sessionId)"
    }
}
