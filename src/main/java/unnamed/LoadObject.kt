/*
 * Gson model holding a nullable name and version from JSON keys of the same names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadObject(
    @SerializedName("name")
    val name: String?,
    @SerializedName("version")
    val version: Int?,
)
