/*
 * Gson model of a station or point of interest with its id, type, zone, name, string coordinates
 * and active flag, plus selected and distance, which have no SerializedName.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StationsAndPoiCenterResult constructor(
    @SerializedName("Id") @Expose val id: Int?,
    @SerializedName("Type") @Expose val type: Int?,
    @SerializedName("StationOrPoiId") @Expose val stationOrPoiId: Int?,
    @SerializedName("ZoneTypeId") @Expose val zoneTypeId: Int?,
    @SerializedName("StationOrPoiName") @Expose val stationOrPoiName: String?,
    @SerializedName("Latitude") @Expose var latitude: String?,
    @SerializedName("Longitude") @Expose var longitude: String?,
    @SerializedName("IsActive") @Expose var isActive: Boolean?,
    var selected: Boolean?,
    val distance: Float?
) {
    /**
     * Builds an entry from id, name and coordinates alone, setting type, station-or-POI id, zone
     * and distance to null and isActive and selected to false.
     */
    constructor(
        id: Int?,
        stationOrPoiName: String?,
        latitude: String?,
        longitude: String?
    ) : this(id, null, null, null, stationOrPoiName, latitude, longitude, false, false, null)


    /**
     * Prints under the name GetStationsAndPoiCenterResult rather than the class name, and includes
     * every field.
     */
    override fun toString(): String {
        return "GetStationsAndPoiCenterResult(" +
                "id=$id, " +
                "type=$type, " +
                "stationOrPoiId=$stationOrPoiId, " +
                "zoneTypeId=$zoneTypeId, " +
                "stationOrPoiName=$stationOrPoiName, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "isActive=$isActive, " +
                "selected=$selected, " +
                "distance=$distance)"
    }
}
