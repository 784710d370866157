/*
 * Holds one station read by Gson from named JSON keys, plus local-only state such as distance,
 * selection, city number and its route-or-station tag. It plugs into map clustering through
 * ClusterItem. Coordinates arrive as strings, and getLatLng turns them into a LatLng, falling back
 * to 0.0 for null or unparseable text. writeToParcel flattens all fields in a fixed order, with a
 * 0/1 presence flag before each nullable primitive. The shared MultiParcelCreator at index 4 must
 * read them back in that same order.
 */
package com.evsaro.baseapp.data.models.activestations

import android.os.Parcel
import android.os.Parcelable
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.MultiParcelCreator
import com.google.maps.android.clustering.ClusterItem
import unnamed.RouteAndStationHolder

data class ActiveStationModel(
    var id: Int,
    @Expose
    @SerializedName("stationId")
    var stationId: Int,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("stationType")
    val stationType: Int?,
    @Expose
    @SerializedName("altitude")
    val altitude: String?,
    @Expose
    @SerializedName("isActive")
    private var isActive: Int?,
    @Expose
    @SerializedName("latitude")
    val latitude: String?,
    @Expose
    @SerializedName("longitude")
    val longitude: String?,
    var distance: Float?,

    var selected: Boolean,
    var cityNo: Int,

    override var dataType: RouteAndStationTypes?
) : Parcelable, RouteAndStationHolder, ClusterItem {
    /**
     * Builds a station from server fields only: id and cityNo start at 0, altitude is an empty
     * string, selected is false, and the item is tagged as STATION.
     */
    constructor(
        stationId: Int,
        description: String?,
        stationType: Int?,
        isActive: Int?,
        latitude: String?,
        longitude: String?,
        distance: Float?
    ) : this(
        0,
        stationId,
        description,
        stationType,
        "",
        isActive,
        latitude, longitude, distance, false, 0, RouteAndStationTypes.STATION
    )

    /**
     * isActive is private, so this getter and setActive are the only way other code reads or
     * changes it.
     */
    fun getActive() = isActive

    /** A favourite is stored as inactive (SmartStationFavoriteCollector sets 0 before inserting it). */
    fun setActive(active: Int?) { isActive = active }

    /** On the clustered station map: the station at its coordinates, titled with its name. */
    override fun getPosition(): LatLng = getLatLng()
    override fun getTitle(): String? = description
    override fun getSnippet(): String? = null
    override fun getZIndex(): Float? = null
    fun getLatLng(): LatLng {
        // The string template turns a null latitude into the text "null", so this check catches
        // null. For example, "41.0" gives 41.0, while "abc" throws, hits the catch and yields 0.0.
        val latitudeValue = if ("$latitude" == "null") {
            0.0
        } else {
            try {
                "$latitude".toDouble()
            } catch (e: Exception) {
                0.0
            }
        }
        // Longitude gets the same handling: null or unparseable text becomes 0.0.
        val longitudeValue = if ("$longitude" == "null") {
            0.0
        } else {
            try {
                "$longitude".toDouble()
            } catch (e: Exception) {
                0.0
            }
        }

        return LatLng(latitudeValue, longitudeValue)
    }


    /**
     * This sequence is the wire format, so any field added or reordered here must change the
     * reader the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(stationId)
        out.writeString(description)
        // A nullable Int writes 0 for null, or 1 followed by the value, so the reader can restore
        // null.
        if (stationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stationType)
        }
        out.writeString(altitude)

        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isActive!!)
        }

        out.writeString(latitude)
        out.writeString(longitude)

        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(distance!!)
        }

        out.writeInt(if (selected) 1 else 0)
        out.writeInt(cityNo)
        // After its presence flag, dataType writes its own fields into the same parcel.
        if (dataType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dataType!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveStationModel> = MultiParcelCreator(4)
    }
}
