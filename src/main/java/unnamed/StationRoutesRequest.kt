/*
 * Request body holding one station id, serialized under the lowercase key stationId.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StationRoutesRequest
    (

    @Expose
    @SerializedName("stationId")
    private val stationId: Int
)
