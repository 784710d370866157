/*
 * Carries one bus line's remaining-time data for Gson and implements RemainingTimeResult, which
 * supplies the type property. Every field is a mutable var with a default. equals, hashCode and
 * toString all cover the same twelve properties, so equal instances hash alike.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StationRemainingTimeResult : RemainingTimeResult {

    @Expose @SerializedName("BusLineCode")
    var busLineCode: String? = null
    @Expose @SerializedName("BusLineNo")
    var busLineNo: Int = 0
    @Expose @SerializedName("BusLineShortName")
    var busLineShortName: String? = null
    @Expose @SerializedName("PanelId")
    var panelId: Int = 0
    @Expose @SerializedName("RemainingTimeCurr")
    var remainingTimeCurrent: Int = 0
    @Expose @SerializedName("RemainingTimeNext")
    var remainingTimeNext: Int = 0
    /**
     * Held as a nullable String rather than a Boolean, so equality compares the text, and null
     * differs from any text.
     */
    @Expose @SerializedName("IsAccordingToTimeSchedule")
    var isAccordingToTimeSchedule: String? = null
    @Expose @SerializedName("BusStatusCurr")
    var busStatusCurrent: Int = 0
    @Expose @SerializedName("BusStatusNext")
    var busStatusNext: Int = 0
    @SerializedName("mobilGosterim1")
    var showUserFirstName: String? = null
    @SerializedName("mobilGosterim2")
    var showUserLastName: String? = null
    override var type: BusLineType? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationRemainingTimeResult) return false
        if (busLineCode != other.busLineCode) return false
        if (busLineNo != other.busLineNo) return false
        if (busLineShortName != other.busLineShortName) return false
        if (panelId != other.panelId) return false
        if (remainingTimeCurrent != other.remainingTimeCurrent) return false
        if (remainingTimeNext != other.remainingTimeNext) return false
        if (isAccordingToTimeSchedule != other.isAccordingToTimeSchedule) return false
        if (busStatusCurrent != other.busStatusCurrent) return false
        if (busStatusNext != other.busStatusNext) return false
        if (showUserFirstName != other.showUserFirstName) return false
        if (showUserLastName != other.showUserLastName) return false
        // Two results that differ only in type are unequal, since BusLineType's own equals decides
        // this check.
        if (type != other.type) return false

        return true
    }

    /**
     * Every field is a var, so mutating an instance kept in a hash-based collection changes this
     * value and loses the entry.
     */
    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null busLineCode. The other strings and type
        // use ?: 0 to the same effect, and the ints add in directly.
        var result = busLineCode.hashCode()
        result = 31 * result + busLineNo
        result = 31 * result + (busLineShortName?.hashCode() ?: 0)
        result = 31 * result + panelId
        result = 31 * result + remainingTimeCurrent
        result = 31 * result + remainingTimeNext
        result = 31 * result + (isAccordingToTimeSchedule?.hashCode() ?: 0)
        result = 31 * result + busStatusCurrent
        result = 31 * result + busStatusNext
        result = 31 * result + (showUserFirstName?.hashCode() ?: 0)
        result = 31 * result + (showUserLastName?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StationRemainingTimeResult(busLineCode=" + this.busLineCode + ", busLineNo=" + this.busLineNo + ", busLineShortName=" + this.busLineShortName + ", panelId=" + this.panelId + ", remainingTimeCurrent=" + this.remainingTimeCurrent + ", remainingTimeNext=" + this.remainingTimeNext + ", isAccordingToTimeSchedule=" + this.isAccordingToTimeSchedule + ", busStatusCurrent=" + this.busStatusCurrent + ", busStatusNext=" + this.busStatusNext + ", showUserFirstName=" + this.showUserFirstName + ", showUserLastName=" + this.showUserLastName + ", type=" + this.type + ")"
    }
}
