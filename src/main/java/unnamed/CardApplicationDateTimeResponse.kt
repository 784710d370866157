/*
 * Gson-mapped API response with a version, the status code and message required by ApiResponse,
 * and a list of CardApplicationDateTimeModel results.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardApplicationDateTimeResponse(
    @SerializedName("Version")
    val version: Int,
    @SerializedName("StatusCode")
    override val statusCode: Int,
    @SerializedName("Message")
    override val message: String,
    @SerializedName("Result")
    val result: List<CardApplicationDateTimeModel>
) : ApiResponse
