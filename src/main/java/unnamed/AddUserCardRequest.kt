package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Adds a card (by its mifare id) to the user's list under a title, optionally as the default card. */
data class AddUserCardRequest(
    @SerializedName("mifareId")
    @Expose
    private val cardCode: String,
    @SerializedName("alias")
    @Expose
    private val cardTitle: String,
    @SerializedName("isDefault")
    @Expose
    private val isDefault: Boolean
)
