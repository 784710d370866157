package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartPopUpResult(
    @Expose @SerializedName("Id") val id: Int,
    @Expose @SerializedName("PopupId") val popupId: String,
    @Expose @SerializedName("PopupType") val popupType: String?,
    @Expose @SerializedName("MessageTitle") var title: String?,
    @Expose @SerializedName("MessageBody") val message: String?,
    @Expose @SerializedName("DirectUrl") val url: String?,
    @Expose @SerializedName("ImageUrl") val imageUrl: String?,
    @Expose @SerializedName("DirectUrlButtonText") val urlButtonText: String?,
    var isShowAgain: Boolean
)
