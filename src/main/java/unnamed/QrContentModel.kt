/*
 * Gson model of QR content that maps each private property to a capitalized JSON key such as
 * RouteId, Lat or ManuelFareType. Lat, Long, DateTime and MAC are nullable strings, and the other
 * five fields are non-null Ints.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QrContentModel
    (
    @SerializedName("RouteId")
    private val routeId: Int,
    @SerializedName("StatId")
    private val statId: Int,
    @SerializedName("Lat")
    private val latitude: String?,
    @SerializedName("Long")
    private val longitude: String?,
    @SerializedName("TariffId")
    private val tariffId: Int,
    @SerializedName("TermId")
    private val termId: Int,
    @SerializedName("DateTime")
    private val dateTime: String?,
    @SerializedName("MAC")
    private val mac: String?,
    @SerializedName("ManuelFareType")
    private val manuelFareType: Int
)
