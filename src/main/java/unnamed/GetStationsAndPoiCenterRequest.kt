/*
 * Gson request body holding one string under the key StationOrPoiName.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetStationsAndPoiCenterRequest(
    @SerializedName("StationOrPoiName")
    @Expose
    var stationOrPoi: String
)
