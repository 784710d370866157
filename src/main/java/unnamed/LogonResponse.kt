/*
 * Gson-mapped ApiResponse for logon: StatusCode and Message fill the interface, and Result holds
 * LogonModel entries.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogonResponse
    (
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String?,
    @SerializedName("Result") @Expose val result: MutableList<LogonModel>?
) :
    ApiResponse
