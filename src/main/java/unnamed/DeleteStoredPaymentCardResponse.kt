/*
 * Gson response model for deleting a stored payment card; it fills ApiResponse's message and
 * statusCode, and its messageCode and result may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DeleteStoredPaymentCardResponse(
    @SerializedName("Message")
    override var message: String,
    @SerializedName("MessageCode")
    var messageCode: String?,
    @SerializedName("Result")
    var result: DeleteStoredPaymentCardResult?,
    @SerializedName("StatusCode")
    override var statusCode: Int,
    @SerializedName("Version")
    var version: Int
): ApiResponse
