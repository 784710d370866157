/*
 * Gson model of a QR ticket type with its region, price and commission; it is Serializable so it
 * can travel through Java serialization, such as an Intent extra.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only validityTime is nullable, so a missing value there stays null.
 */
data class QrTicketTypeModel(
    @SerializedName("Id") @Expose val id: Int,
    @SerializedName("TypeId") @Expose val typeId: Int,
    @SerializedName("TypeName") @Expose val typeName: String,
    @SerializedName("RegionId") @Expose val regionId: Int,
    @SerializedName("RegionName") @Expose val regionName: String,
    @SerializedName("Price") @Expose val price: Double,
    @SerializedName("Commission") @Expose val commission: Double,
    @SerializedName("ValidityTime") @Expose val validityTime: Int?
) : Serializable
