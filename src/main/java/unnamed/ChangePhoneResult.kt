/*
 * Gson-mapped change-phone response; tranGuid and message may both be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChangePhoneResult(
    @SerializedName("tranGuid")
    val tranGuid: String?,

    @SerializedName("message")
    val message: String?
)
