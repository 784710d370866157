/*
 * Gson-mapped version and name with value semantics: instances are equal when both fields match,
 * nulls included, and hashCode agrees with that.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class VersionedObject {

    @SerializedName("version")
    private var version: Int? = null

    @SerializedName("name")
    private var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionedObject) return false

        if (version != other.version) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Null counts as 0: version 2 with a null name hashes to 31 * 2 + 0 = 62.
        var result = version ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Object(version=$version, name=$name)"
    }

}
