package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckVisaResponse(
    @SerializedName("Version")
    private var version: Int = 0,

    @SerializedName("StatusCode")
    override var statusCode: Int = 0,

    @SerializedName("Message")
    override var message: String = "",

    @SerializedName("Result")
    @Expose
    var result: CheckVisaResult? = null,
) : ApiResponse
