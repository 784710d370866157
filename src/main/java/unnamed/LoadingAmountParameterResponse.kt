/*
 * Gson-mapped ApiResponse holding the Result list of loading amount parameters, plus version,
 * status code and message.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadingAmountParameterResponse(
    @SerializedName("Result") val result: List<LoadingAmountParameterResult>,
    val version: Int,
    override val statusCode: Int,
    override val message: String
) : ApiResponse
