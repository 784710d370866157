/*
 * Gson wrapper for the "cards" list, which stays null if the key is missing.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.UserCardModel
import com.google.gson.annotations.SerializedName

class CardListModel(
    @SerializedName("cards")
    val cards: List<UserCardModel>? = null
)
