/*
 * Gson model of a virtual card's QR content that maps each property to its capitalized JSON key.
 * The properties are private, so outside code reaches them only through Gson and the generated
 * data-class members.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QrVirtualCardContentModel(
    @SerializedName("MifareId") private var mifareId: String?,
    @SerializedName("CityId") private var cityId: Int,
    @SerializedName("TransactionId") private var transactionId: String?,
    @SerializedName("VirtualCardId") private var virtualCardId: Int,
    @SerializedName("CardType") private var cardType: Int,
    @SerializedName("TokenId") private var tokenId: Int,
    @SerializedName("DeviceId") private var deviceId: String?
)
