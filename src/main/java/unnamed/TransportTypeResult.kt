/*
 * Gson model of one transport type, read from the JSON keys Id, Code and Name.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransportTypeResult(
    @Expose
    @SerializedName("Id")
    val id: Int,
    @Expose
    @SerializedName("Code")
    val code: Int,
    @Expose
    @SerializedName("Name")
    val name: String
)
