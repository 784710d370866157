/*
 * Gson model of a version number and a name, either of which may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NamedVersion(
    @SerializedName("version")
    private var version: Int?,
    @SerializedName("name")
    private var name: String?
) {
    override fun toString(): String = "Object(version=$version, name=$name)"
}
