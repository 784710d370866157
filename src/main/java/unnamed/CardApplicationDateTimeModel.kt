/*
 * Gson model mapping JSON keys onto a record id, center id, and nullable date and time strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardApplicationDateTimeModel(
    @SerializedName("recId")
    val recId: Int,
    @SerializedName("kartMerkezId")
    val cardCenterId: Int,
    @SerializedName("tarih")
    val date: String?,
    @SerializedName("saat")
    val time: String?,
)
