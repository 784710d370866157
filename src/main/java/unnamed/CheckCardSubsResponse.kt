/*
 * Gson-mapped response that exposes its status code and message through ApiResponse and carries an
 * optional card subscription result, keeping the version private.
 */
package unnamed

import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.google.gson.annotations.SerializedName

data class CheckCardSubsResponse (
    @SerializedName("Version")
    private val version: Int,

    @SerializedName("StatusCode")
    override val statusCode: Int,

    @SerializedName("Message")
    override val message: String,

    @SerializedName("Result")
    val checkCardSubsResult: CheckCardSubsResult?
    ): ApiResponse
