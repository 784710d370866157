/*
 * Gson model pairing a name-surname with an email, both Expose-marked JSON fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LostAndFoundResult(
    @Expose @SerializedName("NameSurname") val nameSurname: String,
    @Expose @SerializedName("Email") val email: String
)
