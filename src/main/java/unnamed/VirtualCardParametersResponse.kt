package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The virtual-card sale parameter (VirtualCard/VirtualCardParameters). */
data class VirtualCardParametersResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: VirtualCardItem? = null,
) : ApiResponse
