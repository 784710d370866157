/*
 * Gson model of a user card list reply with ApiResponse status and message and a list of
 * UserCardListModel entries.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.google.gson.annotations.SerializedName

data class UserCardListResponse(
    @SerializedName("Version") private val version: Int,
    @SerializedName("StatusCode") override val statusCode: Int,
    @SerializedName("Message") override val message: String,
    @SerializedName("Result") val result: List<UserCardListModel>,
) : ApiResponse
