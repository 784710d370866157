/*
 * Request body for forgotten-password approval by phone; Gson writes the five nullable identity
 * fields under these keys and by default leaves out null ones.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgetPasswordApprovedByPhoneRequest(
    @Expose @SerializedName("phone") private val phone: String?,
    @Expose @SerializedName("identityNumber") private val identityNumber: String?,
    @Expose @SerializedName("name") private val name: String?,
    @Expose @SerializedName("surName") private val surName: String?,
    @Expose @SerializedName("birthDate") private val birthDate: String?,
)
