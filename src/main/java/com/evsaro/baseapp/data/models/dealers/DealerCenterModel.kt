package com.evsaro.baseapp.data.models.dealers

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A sales point / dealer: id, name, description, type, address and coordinates; distance and selection are local. */
@Parcelize
data class DealerCenterModel(
    @SerializedName("Id")
    @Expose
    val id: String?,
    @SerializedName("Name")
    @Expose
    val name: String?,
    @SerializedName("Description")
    @Expose
    val description: String?,
    @SerializedName("Type")
    @Expose
    val dealerType: String?,
    @SerializedName("Address")
    @Expose
    val address: String?,
    @SerializedName("Latitude")
    @Expose
    val latitude: String?,
    @SerializedName("Longitude")
    @Expose
    val longitude: String?,
    var distance: Float,
    var isSelected: Boolean
) : Parcelable {
    /** The centre's district, which the search also matches (filterCenters); not parcelled. */
    @IgnoredOnParcel
    @SerializedName("District")
    @Expose
    var district: String? = null

    /** The centre's city, which search matches whole; not parcelled. */
    @IgnoredOnParcel
    @SerializedName("City")
    @Expose
    var city: String? = null
}
