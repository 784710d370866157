/*
 * Request body carrying a uuid, which Gson serializes under the key "uuid".
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardTokenRequest(
    @Expose
    @SerializedName("uuid")
    val uuid: String
)
