package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Whether the SMS code approved the phone. */
data class ApprovedSmsCodeResult(
    @SerializedName("Approved")
    @Expose
    val approved: Boolean?
)
