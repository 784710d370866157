/*
 * Gson model with keys object and data. Neither field has @Expose, so a Gson limited to exposed
 * fields skips both. Both are private without accessors, and null fields count as 0 in hashCode.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ResponseContent {
    @SerializedName("object")
    private var obj: ResponseObject? = null

    @SerializedName("data")
    private var data: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseContent) return false
        if (this.obj != other.obj) return false
        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int = (obj?.hashCode() ?: 0) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "ResponseContent(obj=$obj, data=$data)"
}
