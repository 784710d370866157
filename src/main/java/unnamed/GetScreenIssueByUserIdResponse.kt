/*
 * JSON reply listing the screen issues a user has reported; Result may be null, so callers must
 * check it before reading the list.
 */
package unnamed

import com.evsaro.baseapp.data.models.report.get.GetScreenIssueByUserIdResult
import com.google.gson.annotations.SerializedName

data class GetScreenIssueByUserIdResponse(
    @SerializedName("Message")
    val message: String,
    @SerializedName("MessageCode")
    val messageCode: String,
    @SerializedName("Result")
    val result: List<GetScreenIssueByUserIdResult>?,
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("Version")
    val version: Int
)
