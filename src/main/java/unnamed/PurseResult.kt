/*
 * A Gson response holder for a header and a content wrapper. Both are private and null until
 * deserialization fills them, and equality and hashing use both.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PurseResult {
    @SerializedName("header")
    private var header: LoadHeader? = null

    @SerializedName("content")
    private var content: ContentWrapper? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurseResult) return false
        if (header != other.header) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so an instance with neither field set has hash 0 and equals any other
        // empty instance.
        var result = header?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurseResult(header=$header, content=$content)"
    }
}
