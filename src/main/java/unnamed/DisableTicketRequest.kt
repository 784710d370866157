/*
 * Describes the JSON body for disabling a ticket: Gson writes each private field under its
 * SerializedName key, plus a constant source tag. Equality, hashing and the string form are
 * written by hand over all seven fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the wire keys (routeNo is sent as "HatNo", stationId as "DurakId",
 * direction as "Yon"), so renaming a property changes nothing on the wire, but changing a key
 * does.
 */
data class DisableTicketRequest(@SerializedName("Id") private var id: Int, @SerializedName("ValidatorNo") private val validatorNo: Int, @SerializedName("HatNo") private val routeNo: Int, @SerializedName("DisableDateTime") private val disableDateTime: String?, @SerializedName("DurakId") private val stationId: Int, @SerializedName("Yon") private val direction: Int) {
    /**
     * Not a constructor parameter, so every instance sends "MOBILE" and two instances can never
     * differ here.
     */
    @SerializedName("DisableSource")
    private val disableSource: String = "MOBILE"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisableTicketRequest) return false
        if (id != other.id) return false
        if (disableSource != other.disableSource) return false
        if (validatorNo != other.validatorNo) return false
        if (routeNo != other.routeNo) return false
        if (disableDateTime != other.disableDateTime) return false
        if (stationId != other.stationId) return false
        if (direction != other.direction) return false
        return true
    }

    /**
     * Standard 31-multiplier combination in the same field order as equals; a null disableDateTime
     * hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + disableSource.hashCode()
        result = 31 * result + validatorNo.hashCode()
        result = 31 * result + routeNo.hashCode()
        result = 31 * result + disableDateTime.hashCode()
        result = 31 * result + stationId.hashCode()
        result = 31 * result + direction.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the Kotlin property names, not the serialized keys.
        return "DisableTicketRequest(id=${id}, disableSource=${disableSource}, validatorNo=${validatorNo}, routeNo=${routeNo}, disableDateTime=${disableDateTime}, stationId=${stationId}, direction=${direction})"
    }
}
