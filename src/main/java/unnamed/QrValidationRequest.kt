/*
 * Pairs a Header and a Content into a request body with the JSON keys Header and Content. Two
 * requests are equal when both parts are equal, and hashCode is 31 times the header hash plus the
 * content hash.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class QrValidationRequest(
    @SerializedName("Header") private val header: Header,
    @SerializedName("Content") private val content: Content
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrValidationRequest) return false

        if (header != other.header) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String = "QrValidationRequest(header=$header, content=$content)"

}
