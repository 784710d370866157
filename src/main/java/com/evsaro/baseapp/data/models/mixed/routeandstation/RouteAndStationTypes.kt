package com.evsaro.baseapp.data.models.mixed.routeandstation

import android.os.Parcel
import android.os.Parcelable
import unnamed.MultiParcelCreator

/**
 * Row kind of a route or station in the mixed lists, stored by name in the `dataType` column of
 * the route and stations tables. The order is the one the insert adapter maps by ordinal.
 */
enum class RouteAndStationTypes : Parcelable {
    FAV_HEADER_ROUTE,
    FAV_HEADER_STATION,
    FAV_ROUTE,
    FAV_STATION,
    HEADER_STATION,
    HEADER_ROUTE,
    STATION,
    ROUTE,
    HEADER_SEARCH_RESULT;

    /** Written as the constant's name; the shared creator reads it back with valueOf. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        // The shared creator; its kind 11 reads the name back with valueOf.
        @JvmField
        val CREATOR: Parcelable.Creator<RouteAndStationTypes> = MultiParcelCreator(11)
    }
}
