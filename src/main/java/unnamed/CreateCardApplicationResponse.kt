/*
 * Gson maps a reply with Version, StatusCode, Message and Result keys onto this class, which
 * exposes status and message through ApiResponse.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Version is private, so only Gson ever fills it.
 */
data class CreateCardApplicationResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String,
    @SerializedName("Result")
    val createCardApplicationResult: CreateCardApplicationResult
) : ApiResponse
