/*
 * Gson fills these fields from the JSON keys Version, StatusCode, Message, MessageCode and Result.
 * Version is private, so only the other four are readable from outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckSellingVirtualCardResponse(
    @SerializedName(value = "Version")
    private val version: Int,
    @SerializedName(value = "StatusCode")
    val statusCode: Int,
    @SerializedName(value = "Message")
    val message: String?,
    @SerializedName(value = "MessageCode")
    val messageCode: String?,
    @SerializedName(value = "Result")
    val result: Boolean?,
)
