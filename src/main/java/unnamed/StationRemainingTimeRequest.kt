/*
 * Gson request body carrying the stop id, serialized under the key stopId.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StationRemainingTimeRequest(
    @Expose
    @SerializedName("stopId")
    val stopId: Int,
)
