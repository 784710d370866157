/*
 * Gson model of one command: code, family, part number and a tlv string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TlvCommand(
    @SerializedName("code") val code: String,
    @SerializedName("family") val family: String,
    @SerializedName("part") val part: Int,
    @SerializedName("tlv") val tlv: String
)
