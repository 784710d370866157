/*
 * Holds one route code record that Gson fills from JSON and flattens into an Android Parcel. The
 * JSON fields are private and read through plain getters, while id, cityNo and dataType have no
 * JSON name. writeToParcel writes every field in a fixed order, so whatever reads the parcel back
 * must consume the same sequence. Nullable Strings go straight to writeString, while the nullable
 * Int, enum and dataType are each preceded by a 0/1 presence flag.
 */
package com.evsaro.baseapp.data.models.routes

import android.os.Parcel
import android.os.Parcelable

import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import unnamed.MultiParcelCreator
import unnamed.RouteAndStationHolder
import unnamed.RouteKind

data class RouteCodeResult(
    var id: Int,
    @Expose @SerializedName("kod") private val code: String,
    @Expose @SerializedName("aciklama") private val description: String?,
    @Expose @SerializedName("hatNo") private val routeNo: Int?,
    @Expose @SerializedName("hatKodAciklama") private val routeCodeDescription: String?,
    @Expose @SerializedName("ulasimTipi") private val transportType: String?,
    @Expose @SerializedName("ulasimTipiAdi") private val transportTypeName: String?,
    @Expose @SerializedName("yonTipi") private val directionType: RouteKind?,
    @Expose @SerializedName("mobilGosterim1") private val mobileColumnLeft: String?,
    @Expose @SerializedName("mobilGosterim2") private val mobileColumnRight: String?,
    var cityNo: Int,
    override var dataType: RouteAndStationTypes?
) : RouteAndStationHolder, Parcelable {
    /**
     * The backing fields are private, so these getters are the only read access to the JSON values
     * and simply return them.
     */
    fun getCode(): String {
        return code
    }

    fun getDescription(): String? {
        return description
    }

    fun getRouteNo(): Int? {
        return routeNo
    }

    fun getRouteCodeDescription(): String? {
        return routeCodeDescription
    }

    fun getTransportType(): String? {
        return transportType
    }

    fun getTransportTypeName(): String? {
        return transportTypeName
    }

    fun getDirectionType(): RouteKind? {
        return directionType
    }

    fun getMobileColumnLeft(): String? {
        return mobileColumnLeft
    }

    fun getMobileColumnRight(): String? {
        return mobileColumnRight
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        out.writeString(description)
        // A nullable Int cannot go to writeInt directly, so a flag comes first: null writes just
        // 0, and routeNo 12 writes 1 then 12.
        if (routeNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(routeNo)
        }
        out.writeString(routeCodeDescription)
        out.writeString(transportType)
        out.writeString(transportTypeName)
        if (directionType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its constant name, so renaming a RouteKind constant makes
            // older parcels unreadable.
            out.writeString(directionType.name)
        }
        out.writeString(mobileColumnLeft)
        out.writeString(mobileColumnRight)
        out.writeInt(cityNo)
        if (dataType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // dataType is an overridable var, so smart cast does not apply and !! is needed after
            // the null check; it writes its own fields inline into the same parcel.
            dataType!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteCodeResult> = MultiParcelCreator(17)
    }
}
