/*
 * Gson model of the add-card reply, exposing status code and message through ApiResponse and the
 * returned card items as result.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddNewCardResponse(
    @SerializedName(value = "Version")
    private val version: Int,

    @SerializedName(value = "StatusCode")
    override val statusCode: Int,

    @SerializedName(value = "Message")
    override val message: String,

    @SerializedName(value = "Result")
    val result: List<AddCardItem>
) : ApiResponse
