package unnamed

import com.google.gson.annotations.SerializedName

/** A card named by its mifare id alone. */
data class UniqMifareIdModel(
    @SerializedName("mifareId")
    val mifareId: String
)
