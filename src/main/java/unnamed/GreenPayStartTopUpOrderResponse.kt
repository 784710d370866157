/*
 * Maps a reply with a status code, message and optional Result onto ApiResponse for Gson.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only Result carries Expose; it is nullable and defaults to null, so callers must handle a reply
 * without it.
 */
data class GreenPayStartTopUpOrderResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String,
    @SerializedName("Result")
    @Expose
    val result: GreenPayStartTopUpOrderResult? = null
) : ApiResponse
