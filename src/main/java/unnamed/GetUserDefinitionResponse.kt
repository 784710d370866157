/*
 * Gson fills this response from the JSON keys Version, StatusCode, Message and Result; the Result
 * object stays private and is read only through getUserDefinition.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The session user's definition (name, contact, identity and approvals). */
class GetUserDefinitionResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null

    @SerializedName("Result")
    @Expose
    private var userDefinition: GetUserDefinitionResult? = null

    /**
     * Null when the response carried no Result object.
     */
    fun getUserDefinition(): GetUserDefinitionResult? = userDefinition
}
