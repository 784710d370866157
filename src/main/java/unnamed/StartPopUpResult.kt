/*
 * Popup description mapped by Gson, with each annotated property bound to its capitalized JSON
 * key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartPopUpResult(
    @Expose @SerializedName("Id") val id: Int,
    @Expose @SerializedName("PopupId") val popupId: String,
    @Expose @SerializedName("PopupType") val popupType: String?,
    @Expose @SerializedName("MessageTitle") var messageTitle: String?,
    @Expose @SerializedName("MessageBody") val messageBody: String?,
    @Expose @SerializedName("DirectUrl") val directUrl: String?,
    @Expose @SerializedName("ImageUrl") val imageUrl: String?,
    @Expose @SerializedName("DirectUrlButtonText") val directUrlButtonText: String?,
    @JvmField var showAgain: Boolean
)
