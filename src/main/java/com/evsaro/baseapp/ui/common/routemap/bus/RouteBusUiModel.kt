/*
 * Holds one bus's position and status as a Parcelable value. equals and hashCode cover all eleven
 * fields, so two instances match only when every field matches. writeToParcel writes the fields in
 * declaration order, with the direction written as its enum name. Decoding is left to the shared
 * CREATOR object.
 */
package com.evsaro.baseapp.ui.common.routemap.bus

import android.os.Parcel
import android.os.Parcelable
import unnamed.Direction
import unnamed.MultiParcelCreator

class RouteBusUiModel(
    val plaque: String,
    val latitude: Double,
    val longitude: Double,
    val speed: Int,
    val rotation: Int,
    val editDateString: String,
    val airConditionState: Int,
    val disableAvailableState: Int,
    val routeCode: String,
    val direction: Direction,
    val currentStationId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteBusUiModel) return false

        if (plaque != other.plaque) return false
        // Doubles are compared with compareTo, not ==, so NaN matches NaN and 0.0 differs from
        // -0.0. This agrees with Double.hashCode, which keeps equal objects at equal hash codes.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (speed != other.speed) return false
        if (rotation != other.rotation) return false
        if (editDateString != other.editDateString) return false
        if (airConditionState != other.airConditionState) return false
        if (disableAvailableState != other.disableAvailableState) return false
        if (routeCode != other.routeCode) return false
        if (direction != other.direction) return false
        return currentStationId == other.currentStationId
    }

    /**
     * Folds in the same eleven fields as equals, multiplying by 31 at each step. Adding a field to
     * one method without the other breaks hash-based collections.
     */
    override fun hashCode(): Int {
        var result = plaque.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + speed
        result = 31 * result + rotation
        result = 31 * result + editDateString.hashCode()
        result = 31 * result + airConditionState
        result = 31 * result + disableAvailableState
        result = 31 * result + routeCode.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + currentStationId
        return result
    }

    override fun toString(): String {
        return "RouteBusUiModel(plaque=$plaque, latitude=$latitude, longitude=$longitude, " +
                "speed=$speed, rotation=$rotation, editDateString=$editDateString, " +
                "airConditionState=$airConditionState, disableAvailableState=$disableAvailableState, " +
                "routeCode=$routeCode, direction=$direction, currentStationId=$currentStationId)"
    }

    /**
     * A Parcel is read back strictly in sequence, so whatever reads this parcel must take the
     * fields in exactly this order and with these types. Because direction goes out as its name
     * string, renaming a Direction constant changes what is written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(plaque)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(speed)
        out.writeInt(rotation)
        out.writeString(editDateString)
        out.writeInt(airConditionState)
        out.writeInt(disableAvailableState)
        out.writeString(routeCode)
        out.writeString(direction.name)
        out.writeInt(currentStationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteBusUiModel> = MultiParcelCreator(24)
    }
}
