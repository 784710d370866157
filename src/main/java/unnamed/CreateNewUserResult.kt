/*
 * Holds a create-user response's tranGuid and message, either of which may be absent from the
 * JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateNewUserResult(
    @SerializedName("tranGuid")
    var tranGuid: String? = null,
    @SerializedName("message")
    var message: String? = null
)
