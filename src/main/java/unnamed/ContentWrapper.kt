/*
 * Gson model pairing an optional GetPurseRequestContentData under JSON key "object" with an
 * optional "data" string. Equality compares both fields, and hashCode treats a null field as 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ContentWrapper(
    @SerializedName("object")
    private val obj: GetPurseRequestContentData?,

    @SerializedName("data")
    private val `data`: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentWrapper) return false

        if (obj != other.obj) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = obj?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(obj=$obj, data=$data)"
    }
}
