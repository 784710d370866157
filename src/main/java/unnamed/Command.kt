/*
 * Gson model of a command entry with code, family and part number; only its tlv field can be
 * reassigned.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Command(
    @SerializedName("code")
    private val code: String,
    @SerializedName("family")
    private val family: String,
    @SerializedName("part")
    private val part: Int,
    @SerializedName("tlv")
    var tlv: String
)
