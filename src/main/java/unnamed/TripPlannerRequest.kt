/*
 * Gson body asking for trip plans from a GeoLocation origin to a DestinationLocation target, with
 * a walk limit, a time and result options.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are private, so the object is only built and serialized; cardTypeId defaults to 150, mode
 * to TRANSIT,WALK and numItineraries to 5 when not passed.
 */
data class TripPlannerRequest(
    @SerializedName("From")
    @Expose
    private val from: GeoLocation,
    @SerializedName("IsArriveBy")
    @Expose
    private val isArriveBy: String,
    @SerializedName("MaxWalkDistance")
    @Expose
    private val maxWalkDistance: Double,
    @SerializedName("CardTypeId")
    @Expose
    private var cardTypeId: Int = 150,
    @SerializedName("Mode")
    @Expose
    private val mode: String = "TRANSIT,WALK",
    @SerializedName("NumItineraries")
    @Expose
    private val numItineraries: Int = 5,
    @SerializedName("Time")
    @Expose
    private val time: String,
    @SerializedName("To")
    @Expose
    private val to: DestinationLocation,
    @SerializedName("IsOrderBy")
    @Expose
    private val isOrderBy: Int,
)
