package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The start popup; no Result when none is set. */
data class ApplicationPopupResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: StartPopUpResult? = null,
) : ApiResponse
