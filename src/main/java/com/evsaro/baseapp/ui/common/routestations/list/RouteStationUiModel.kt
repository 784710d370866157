/*
 * Carries one route station for the list and for the landing service, which reads it from an
 * intent extra. It is written to and read from a Parcel by hand.
 */
package com.evsaro.baseapp.ui.common.routestations.list

import android.os.Parcel
import android.os.Parcelable
import unnamed.Direction

data class RouteStationUiModel(
    val stationId: Int,
    val stopName: String,
    val sequence: Int,
    val latitude: Double,
    val longitude: Double,
    val hasBusLeave: Int,
    val direction: Direction,
    val isNearStation: Boolean = false,
    val isLandNotificationActive: Boolean = false
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel exactly. Booleans go as 1 or 0
     * ints and read back as true for any nonzero value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stationId)
        parcel.writeString(stopName)
        parcel.writeInt(sequence)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(hasBusLeave)
        // Written by enum name. valueOf throws for a name it does not know, so renaming a
        // Direction constant breaks reading.
        parcel.writeString(direction.name)
        parcel.writeInt(if (isNearStation) 1 else 0)
        parcel.writeInt(if (isLandNotificationActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouteStationUiModel> {
        override fun createFromParcel(parcel: Parcel): RouteStationUiModel {
            // Reads fields in write order; a null stop name comes back as an empty string.
            return RouteStationUiModel(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                Direction.valueOf(parcel.readString() ?: ""),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        /**
         * The array starts with every slot null, to be filled as elements are read.
         */
        override fun newArray(size: Int): Array<RouteStationUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
