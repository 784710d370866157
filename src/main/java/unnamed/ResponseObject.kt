/*
 * Gson data model mapping the lowercase version and name keys to properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ResponseObject(
    @SerializedName("version")
    val version: Int,

    @SerializedName("name")
    val name: String
): Any()
