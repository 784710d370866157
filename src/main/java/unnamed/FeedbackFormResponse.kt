/*
 * Gson model of a feedback form API reply, mapping the capitalised JSON keys onto fields and
 * exposing the status code and message through ApiResponse.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackFormResponse(
        @SerializedName("Version")
        private val version: Int,
        @SerializedName("StatusCode")
        override val statusCode: Int,
        @SerializedName("Message")
        override val message: String?,
        @Expose
        @SerializedName("Result")
        private val result: FeedbackFormResult
) : ApiResponse {

    override fun toString(): String {
        return "FeedbackFormResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
