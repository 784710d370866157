/*
 * Holds the outcome of an application lookup, parsed by Gson from the annotated JSON keys. Every
 * field except applicationNo is nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApplicationQueryResult(
    @SerializedName("resultCode")
    val resultCode: Int?,
    @SerializedName("ad")
    val name: String?,
    @SerializedName("soyad")
    val surname: String?,
    @SerializedName("basvuruNo")
    val applicationNo: String,
    @SerializedName("tarih")
    val date: String?,
    @SerializedName("saat")
    val time: String?,
    @SerializedName("kartMerkezi")
    val cardCenter: String?
)
