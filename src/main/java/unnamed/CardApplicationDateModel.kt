/*
 * Gson-mapped record that pairs a card center id with a nullable date string and a count of empty
 * applications.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardApplicationDateModel(
    @SerializedName("kartMerkezId")
    private val cardCenterId: Int,
    @SerializedName("tarih")
    val date : String?,
    @SerializedName("bosRandevuSayisi")
    val emptyApplicationCount : Int,
)
