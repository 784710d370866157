/*
 * Gson model of a QR validation response with a "Header" part and a "Content" part. It offers
 * value equality and a readable string form over both fields, though only content is publicly
 * readable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QrValidationResult(
    @Expose
    @SerializedName("Header")
    private val header: Header,

    @SerializedName("Content")
    val content: QrResultContent
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrValidationResult) return false

        if (header != other.header) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Combines the two hashes as 31 × header + content. This matches equals, so equal results hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrValidationResult(header=$header, content=$content)"
    }
}
