package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; Gson's default serializer omits null fields from the JSON.
 */
data class Header(
    @SerializedName("versionSchema")
    private val versionSchema: Int?,

    @SerializedName("networkId")
    private val networkId: Int?,

    @SerializedName("merchantCode")
    private val merchantCode: String?,

    @SerializedName("sessionId")
    private val sessionId: String?,

    @SerializedName("terminalId")
    private val terminalId: String?,

    @SerializedName("dateTime")
    private val dateTime: String?
)
