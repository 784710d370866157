/*
 * Gson model pairing a data string with a LoadData read from the JSON key object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadContent(
    @SerializedName("data") val data: String,
    @SerializedName("object") val objectX: LoadData
)
