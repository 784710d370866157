/*
 * Gson-mapped response wrapper holding a version, status code, message and nullable result.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only result carries Expose.
 */
data class SetUserDefinitionResponse(
    @SerializedName("Version")
    var version: Int,
    @SerializedName("StatusCode")
    var statusCode: Int,
    @SerializedName("Message")
    var message: String,
    @Expose
    @SerializedName("Result")
    var result: SetUserDefinitionResult?
)
