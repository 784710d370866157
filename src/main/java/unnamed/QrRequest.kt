/*
 * Request body for a QR fare call, written by Gson under the server's field names. The primary
 * constructor takes plain parameters, not properties; the init block at the end copies them into
 * the fields after the property initializers run, so every field except mac ends up with the
 * passed value. equals, hashCode and toString each cover all nine fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QrRequest(routeId: Int, statId: Int, tariffId: Int, termId: Int, manuelFareType: Int, latitude: String?, longitude: String?, dateTime: String?) {
    @Expose
    @SerializedName("RouteId")
    var routeId: Int = 0

    @Expose
    @SerializedName("StatId")
    var statId: Int = 0

    @Expose
    @SerializedName("Lat")
    private var latitude: String? = null

    @Expose
    @SerializedName("Long")
    private var longitude: String? = null

    @Expose
    @SerializedName("TariffId")
    private var tariffId: Int = 0

    @Expose
    @SerializedName("TermId")
    private var termId: Int = 0

    @Expose
    @SerializedName("DateTime")
    private var dateTime: String? = null

    /**
     * No constructor argument sets this, so every request carries the four-letter text "null"
     * here, not a JSON null.
     */
    @Expose
    @SerializedName("MAC")
    private var mac: String? = "null"

    @SerializedName("ManuelFareType")
    private var manuelFareType: Int = 0

    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrRequest) {
            return false
        }
        if (this.routeId != other.routeId) return false
        if (this.statId != other.statId) return false
        if (this.latitude != other.latitude) return false
        if (this.longitude != other.longitude) return false
        if (this.tariffId != other.tariffId) return false
        if (this.termId != other.termId) return false
        if (this.dateTime != other.dateTime) return false
        if (this.mac != other.mac) return false
        return this.manuelFareType == other.manuelFareType
    }

    @Override
    public override fun hashCode(): Int {
        var result: Int
        result = this.routeId
        result = result * 31 + this.statId
        result = result * 31 + (if (this.latitude == null) 0 else this.latitude!!.hashCode())
        result = result * 31 + (if (this.longitude == null) 0 else this.longitude!!.hashCode())
        result = result * 31 + this.tariffId
        result = result * 31 + this.termId
        result = result * 31 + (if (this.dateTime == null) 0 else this.dateTime!!.hashCode())
        result = result * 31 + (if (this.mac == null) 0 else this.mac!!.hashCode())
        // Fields fold in with multiplier 31 in declaration order and null text adds 0, so requests
        // that are equal under equals share a hash.
        return result * 31 + this.manuelFareType
    }

    @Override
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        // The label reads "Qr(", not the class name.
        sb.append("Qr(routeId=").append(this.routeId).append(", statId=").append(this.statId).append(", latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(", tariffId=").append(this.tariffId).append(", termId=").append(this.termId).append(", dateTime=").append(this.dateTime).append(", mac=").append(this.mac).append(", manuelFareType=").append(this.manuelFareType).append(")")
        return sb.toString()
    }

    /**
     * Must stay after the property declarations: initializers run in text order, so moving this
     * block above them would let the defaults overwrite the passed values.
     */
    init {
        this.routeId = routeId
        this.statId = statId
        this.latitude = latitude
        this.longitude = longitude
        this.tariffId = tariffId
        this.termId = termId
        this.dateTime = dateTime
        this.manuelFareType = manuelFareType
    }
}
