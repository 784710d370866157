package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Stations and points of interest whose names match the search. */
data class GetStationsAndPoiCenterResponse(
    @SerializedName("Version")
    private val version: Int = 0,
    @SerializedName("StatusCode")
    override val statusCode: Int = 0,
    @SerializedName("Message")
    override val message: String? = null,
    @SerializedName("Result")
    @Expose
    val result: List<StationsAndPoiCenterResult>? = null,
) : ApiResponse
