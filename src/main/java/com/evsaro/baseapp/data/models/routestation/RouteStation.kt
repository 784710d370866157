/*
 * Models one stop on a route: the first seven fields come from JSON, and the last four hold
 * selection, distance, proximity and favourite state. writeToParcel writes them in declaration
 * order, with a presence flag only before the nullable direction.
 */
package com.evsaro.baseapp.data.models.routestation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import unnamed.Direction
import unnamed.MultiParcelCreator

/**
 * isSelected, distance, isNearStation and isFavourite carry no JSON annotations and are set by the
 * caller.
 */
data class RouteStation(
        @Expose @SerializedName("StopId") var stopId: Int,
        @Expose @SerializedName("StopName") val stopName: String,
        @Expose @SerializedName("Sequence") var sequence: Int,
        @Expose @SerializedName("Latitude") val latitude: String,
        @Expose @SerializedName("Longitude") val longitude: String,
        @Expose @SerializedName("Direction") var direction: Direction?,
        @Expose @SerializedName("HasBusLeaved") var busLeave: Int,
        var isSelected: Boolean,
        var distance: Float,
        var isNearStation: Boolean,
        var isFavourite : Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(stopId)
        out.writeString(stopName)
        out.writeInt(sequence)
        out.writeString(latitude)
        out.writeString(longitude)
        // direction is a mutable var, so !! follows the null check; null writes only 0, otherwise
        // 1 and the enum name.
        if (direction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(direction!!.name)
        }
        out.writeInt(busLeave)
        // Parcel has no Boolean write here, so each flag is stored as an int, 1 for true and 0 for
        // false.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeFloat(distance)
        out.writeInt(if (isNearStation) 1 else 0)
        out.writeInt(if (isFavourite) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteStation> = MultiParcelCreator(18)
    }
}
