/*
 * Holds a QR socket message that Gson fills from the Header and Content keys. Its equals, hashCode
 * and toString use both private fields, and hashCode counts a null field as 0, so a response with
 * both fields null hashes to 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class QrSocketResponse {
    @SerializedName("Header")
    private var header: Header? = null

    @SerializedName("Content")
    private var content: QrSocketResponseContent? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrSocketResponse) return false
        if (header != other.header) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QrSocketResponse(header=$header, content=$content)"
    }
}
