/*
 * Gson request body carrying a mifare id, with channel defaulting to SUBSCRIBEMOBILE.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckCardSubsRequest(
    @SerializedName("mifareId") private val mifareId: String,
    @SerializedName("channel") private val channel: String = "SUBSCRIBEMOBILE"
)
