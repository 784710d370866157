/*
 * Gson body holding an integer amount and a LoadMedia under the key media.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadData
    (
    @SerializedName("amount") val amount: Int,
    @SerializedName("media") private val media: LoadMedia
)
