/*
 * Read-only record of one QR ticket as the server sends it: Gson fills the private fields by their
 * serialized names, and the getters hand the values back unchanged. The class has no setters and
 * its constructor takes no arguments, so a field keeps its default of 0, 0.0, false or an empty
 * string unless deserialization writes it. equals, hashCode and toString each cover all fourteen
 * fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QrTicketModel {
    @Expose
    @SerializedName("QrTicketId")
    private var ticketId: Int = 0

    @Expose
    @SerializedName("QrCode")
    private var qrCode: String? = ""

    /**
     * Stored as a Double, so the price carries binary floating-point rounding; 0.1, for example,
     * is not exact.
     */
    @Expose
    @SerializedName("QrCodePrice")
    private var ticketPrice: Double = 0.0

    @Expose
    @SerializedName("ActiveFrom")
    private var activeFrom: String? = ""

    @Expose
    @SerializedName("ActiveTo")
    private var activeTo: String? = ""

    @Expose
    @SerializedName("TicketUsedDate")
    private var ticketUsedDate: String? = ""

    @Expose
    @SerializedName("RouteName")
    private var routeName: String? = ""

    @Expose
    @SerializedName("StationName")
    private var stationName: String? = ""

    @Expose
    @SerializedName("TicketTypeId")
    private var ticketTypeId: Int = 0

    @Expose
    @SerializedName("TicketTypeName")
    private var ticketTypeName: String? = ""

    @Expose
    @SerializedName("TicketRegionId")
    private var regionId: Int = 0

    @Expose
    @SerializedName("TicketRegionName")
    private var regionName: String? = ""

    @Expose
    @SerializedName("ValidStatus")
    private var validStatus: Int = 0

    @Expose
    @SerializedName("IsLogin")
    private var isLogin: Boolean = false

    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrTicketModel) {
            return false
        }
        if (this.ticketId != other.ticketId) return false
        if (this.qrCode != other.qrCode) return false
        // Double.compare rather than != makes two NaN prices equal and tells 0.0 apart from -0.0,
        // which matches the bit-based hash of the price.
        if (java.lang.Double.compare(this.ticketPrice, other.ticketPrice) != 0) {
            return false
        }
        if (this.activeFrom != other.activeFrom) return false
        if (this.activeTo != other.activeTo) return false
        if (this.ticketUsedDate != other.ticketUsedDate) return false
        if (this.routeName != other.routeName) return false
        if (this.stationName != other.stationName) return false
        if (this.ticketTypeId != other.ticketTypeId) return false
        if (this.ticketTypeName != other.ticketTypeName) return false
        if (this.regionId != other.regionId) return false
        if (this.regionName != other.regionName) return false
        if (this.validStatus != other.validStatus) return false
        return this.isLogin == other.isLogin
    }

    @Override
    public override fun hashCode(): Int {
        var result: Int
        result = this.ticketId
        // Each field folds in with multiplier 31 in declaration order and null text adds 0, so
        // tickets that are equal under equals get the same hash.
        result = result * 31 + (if (this.qrCode == null) 0 else this.qrCode!!.hashCode())
        val temp: Long = java.lang.Double.doubleToLongBits(this.ticketPrice)
        // Folds the 64 price bits into 32 by xoring the high half onto the low half. For 1.0 the
        // bits are 0x3FF0000000000000, so this step adds 0x3FF00000.
        result = result * 31 + (temp xor (temp ushr 32)).toInt()
        result = result * 31 + (if (this.activeFrom == null) 0 else this.activeFrom!!.hashCode())
        result = result * 31 + (if (this.activeTo == null) 0 else this.activeTo!!.hashCode())
        result = result * 31 + (if (this.ticketUsedDate == null) 0 else this.ticketUsedDate!!.hashCode())
        result = result * 31 + (if (this.routeName == null) 0 else this.routeName!!.hashCode())
        result = result * 31 + (if (this.stationName == null) 0 else this.stationName!!.hashCode())
        result = result * 31 + this.ticketTypeId
        result = result * 31 + (if (this.ticketTypeName == null) 0 else this.ticketTypeName!!.hashCode())
        result = result * 31 + this.regionId
        result = result * 31 + (if (this.regionName == null) 0 else this.regionName!!.hashCode())
        result = result * 31 + this.validStatus
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return result * 31 + if (this.isLogin) 1231 else 1237
    }

    @Override
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        // Prints every field in declaration order, the qrCode text included.
        sb.append("QrTicketModel(ticketId=").append(this.ticketId).append(", qrCode=").append(this.qrCode).append(", ticketPrice=").append(this.ticketPrice).append(", activeFrom=").append(this.activeFrom).append(", activeTo=").append(this.activeTo).append(", ticketUsedDate=").append(this.ticketUsedDate).append(", routeName=").append(this.routeName).append(", stationName=").append(this.stationName).append(", ticketTypeId=").append(this.ticketTypeId).append(", ticketTypeName=").append(this.ticketTypeName).append(", regionId=").append(this.regionId).append(", regionName=").append(this.regionName).append(", validStatus=").append(this.validStatus).append(", isLogin=").append(this.isLogin).append(")")
        return sb.toString()
    }

    /**
     * The getters return the stored values as they are, with no copying or formatting; the date
     * fields stay as text in whatever format the server sent.
     */
    fun getTicketId(): Int {
        return this.ticketId
    }

    fun getQrCode(): String? {
        return this.qrCode
    }

    fun getTicketPrice(): Double {
        return this.ticketPrice
    }

    fun getActiveFrom(): String? {
        return this.activeFrom
    }

    fun getActiveTo(): String? {
        return this.activeTo
    }

    fun getTicketUsedDate(): String? {
        return this.ticketUsedDate
    }

    fun getRouteName(): String? {
        return this.routeName
    }

    fun getStationName(): String? {
        return this.stationName
    }

    fun getTicketTypeId(): Int {
        return this.ticketTypeId
    }

    fun getTicketTypeName(): String? {
        return this.ticketTypeName
    }

    fun getRegionId(): Int {
        return this.regionId
    }

    fun getRegionName(): String? {
        return this.regionName
    }

    fun getValidStatus(): Int {
        return this.validStatus
    }

    fun isLogin(): Boolean {
        return this.isLogin
    }
}
