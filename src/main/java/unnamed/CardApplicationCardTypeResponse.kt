/*
 * Gson maps a JSON reply onto this ApiResponse: StatusCode and Message fill the interface members,
 * and Result carries the card type list.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardApplicationCardTypeResponse
    (
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String?,
    @SerializedName("Result") @Expose val result: MutableList<CardApplicationCardTypeModel>
) :
    ApiResponse
