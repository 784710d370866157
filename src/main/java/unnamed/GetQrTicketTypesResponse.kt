/*
 * Gson-mapped response carrying a version, the ApiResponse status code and message, and the list
 * of QR ticket type models read from Result.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetQrTicketTypesResponse(
    @field:SerializedName("Version")
    private var version: Int,
    @field:SerializedName("StatusCode")
    override var statusCode: Int,
    @field:SerializedName("Message")
    override var message: String?,
    @field:SerializedName("Result")
    @field:Expose
    var result: List<QrTicketTypeModel>?,
) : ApiResponse {
}
