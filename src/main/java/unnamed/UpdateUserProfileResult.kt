/*
 * Gson model of a profile update outcome. The description is read from the JSON key Decription
 * exactly as written.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateUserProfileResult(
    @SerializedName("UpdateResult")
    val updateResult: Int,
    @SerializedName("Decription")
    val description: String
)
