/*
 * Gson model of a purse-load reply. isTlvRequest reports whether the result's content item is
 * named TLV.Request, giving false when any link in that chain is null.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoadPurseResponse(
    @SerializedName("Version")
    @Expose
    private val version: Int? = null,
    @SerializedName("StatusCode")
    @Expose
    private val statusCode: Int? = null,
    @SerializedName("Message")
    @Expose
    private val message: String? = null,
    @SerializedName("Result")
    val result: ContentHeaderResult? = null
) {
    fun isTlvRequest(): Boolean = result?.content?.item?.name.orEmpty() == "TLV.Request"
}
