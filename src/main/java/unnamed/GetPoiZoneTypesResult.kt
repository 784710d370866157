/*
 * Gson model for a zone type record with its id, type id, name and icon name; every field is
 * nullable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPoiZoneTypesResult(
    @SerializedName("Id") @Expose val id: Int?,
    @SerializedName("TypeId") @Expose val typeId: Int?,
    @SerializedName("TypeName") @Expose val typeName: String?,
    @SerializedName("IconName") @Expose val iconName: String?
)
