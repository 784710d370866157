package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One outcome of AddUserCard: its status word (ADDED, NEED_CONFIRM, UPDATED, REMOVED, INTERRUPTED) and message. */
data class AddCardItem(
    @SerializedName("Status")
    @Expose
    val status: String?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
