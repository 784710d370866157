/*
 * Gson model of one route's price for a card type, with the price held as a Double.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RoutePriceResult(
    @SerializedName("RouteCode")
    val routeCode: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("CardType")
    val cardType: String,
    @SerializedName("Price")
    val price: Double
)
