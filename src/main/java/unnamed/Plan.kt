package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A trip plan: the itineraries the planner found between the two places. */
data class Plan(
    @SerializedName("itineraries")
    @Expose
    val itineraries: List<Itinerary>?
)
