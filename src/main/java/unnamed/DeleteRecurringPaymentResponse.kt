/*
 * Gson-mapped reply holding a version, a status code, a message and a boolean Result; statusCode
 * and message implement ApiResponse.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteRecurringPaymentResponse(

    @SerializedName("Version")
    val version: Int,

    @SerializedName("StatusCode")
    override val statusCode: Int,

    @SerializedName("Message")
    override val message: String,

    @Expose
    @SerializedName("Result")
    val result: Boolean
) : ApiResponse
