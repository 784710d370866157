/*
 * Gson model for a card centre entry; both fields are nullable and default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardApplicationCenterModel(

    @SerializedName("kartMerkeziId")
    val cardCenterId: Int? = null,

    @SerializedName("aciklama")
    val description: String? = null

)
