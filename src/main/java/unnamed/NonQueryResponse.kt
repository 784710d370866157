/*
 * Gson reads a reply whose Result is only a nullable success flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other replies, it does not implement ApiResponse and its Version is a String.
 */
data class NonQueryResponse(
    @SerializedName("Version")
    private val version: String,
    @SerializedName("StatusCode")
    val statusCode: Int = 0,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Result")
    val result: Boolean? = null
)
