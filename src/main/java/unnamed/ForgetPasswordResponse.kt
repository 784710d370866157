/*
 * Gson-mapped reply of the forgot-password call, exposing StatusCode and Message through
 * ApiResponse, with a nullable Result and a private Version.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponse(
        @SerializedName("Version") private val version: Int,
        @SerializedName("StatusCode") override val statusCode: Int,
        @SerializedName("Message") override val message: String,
        @Expose @SerializedName("Result") val result: ForgetPasswordResult?
) : ApiResponse
