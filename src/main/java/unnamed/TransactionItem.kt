package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A card transaction: type, status, amount, place and time, and the route and vehicle it was on. */
data class TransactionItem(
    @SerializedName("Type")
    @Expose
    val type: String?,
    @SerializedName("Status")
    @Expose
    val status: String?,
    @SerializedName("Amount")
    @Expose
    val amount: Double?,
    @SerializedName("Location")
    @Expose
    val location: String?,
    @SerializedName("Date")
    @Expose
    val date: String?,
    @SerializedName("DateTime")
    @Expose
    val dateTime: String?,
    @SerializedName("RouteCode")
    @Expose
    val routeCode: String?,
    @SerializedName("RouteName")
    @Expose
    val routeName: String?,
    @SerializedName("VehiclePlate")
    @Expose
    val vehiclePlate: String?
)
