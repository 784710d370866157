/*
 * Gson-mapped pair of an optional versioned object and optional string data.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Content2(
    @SerializedName("object") private val obj: VersionedObject?,
    @SerializedName("data") private val data: String?
)
