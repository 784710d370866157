/*
 * Gson body with a "header" and a "content" part; both take part in equality, hashing and
 * toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GetPurseRequest(@SerializedName("header") private var header: Header?, @SerializedName("content") private var content: ContentWrapper) : Any() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPurseRequest) return false

        if (header != other.header) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // A null header counts as 0, so two requests that both lack a header and have equal
        // content hash the same.
        var result = header?.hashCode() ?: 0
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetPurseRequest(header=$header, content=$content)"
    }
}
