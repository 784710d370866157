/*
 * Gson model of an API reply: version, status code and message, plus a nullable Result object;
 * statusCode and message implement ApiResponse.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApprovedSmsCodeResponse(
    @SerializedName("Version") var version: Int,
    @SerializedName("StatusCode") override var statusCode: Int,
    @SerializedName("Message") override var message: String,
    @SerializedName("Result") var approvedSmsCodeResult: ApprovedSmsCodeResult?
) : ApiResponse
