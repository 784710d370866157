/*
 * Gson model of one card type in a card application: its id, description and price, each nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardApplicationCardTypeModel(
    @SerializedName("kartTipiId")
    var cardTypeId: Int?,
    @SerializedName("aciklama")
    var description: String?,
    @SerializedName("ktUcret")
    var price: Int?
)
