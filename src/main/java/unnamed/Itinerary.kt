/*
 * Itinerary holds one trip's times, durations, distances, transfer count, price and legs, with
 * names mapped for Gson through the serialized names. Public setters are private, so outside code
 * only reads these values. Equality checks all eleven fields, while the hash mixes only the three
 * doubles and the legs.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Itinerary {
    @SerializedName("startTime")
    var startTime: Long = 0L
        private set

    @SerializedName("endTime")
    var endTime: Long = 0L
        private set

    @SerializedName("duration")
    var duration: Long = 0L
        private set

    @SerializedName("transitTime")
    private var transitTime: Long = 0L

    @SerializedName("transitDistance")
    private var transitDistance: Double = 0.0

    @SerializedName("walkTime")
    private var walkTime: Long = 0L

    @SerializedName("waitingTime")
    private var waitingTime: Long = 0L

    @SerializedName("walkDistance")
    var walkDistance: Double = 0.0
        private set

    @SerializedName("transfer")
    private var transfer: Long = 0L

    @SerializedName("price")
    var price: Double = 0.0
        private set

    @SerializedName("legs")
    var legs: List<Leg>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Itinerary) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (duration != other.duration) return false
        if (transitTime != other.transitTime) return false
        // compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Double.hashCode behaves.
        if (transitDistance.compareTo(other.transitDistance) != 0) return false
        if (walkTime != other.walkTime) return false
        if (waitingTime != other.waitingTime) return false
        if (walkDistance.compareTo(other.walkDistance) != 0) return false
        if (transfer != other.transfer) return false
        if (price.compareTo(other.price) != 0) return false
        // List equality depends on element order and on each Leg's equals, and two null lists
        // count as equal.
        if (legs != other.legs) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal itineraries always share these four values, so the hash contract holds.
        // Itineraries that differ only in times or transfers get the same hash.
        var result = transitDistance.hashCode()
        result = 31 * result + walkDistance.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (legs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Itinerary(startTime=$startTime, endTime=$endTime, duration=$duration, transitTime=$transitTime, transitDistance=$transitDistance, walkTime=$walkTime, waitingTime=$waitingTime, walkDistance=$walkDistance, transfer=$transfer, price=$price, legs=$legs, title=null)"
    }
}
