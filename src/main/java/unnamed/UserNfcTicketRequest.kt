/*
 * Gson request body carrying the UUID and AndroidId strings under those keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserNfcTicketRequest(
    @SerializedName("UUID")
    private var uuid: String,
    @SerializedName("AndroidId")
    private var androidId: String
)
