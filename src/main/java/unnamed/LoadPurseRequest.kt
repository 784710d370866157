/*
 * Gson-serialized request with a "header" object and a "content" object, compared, hashed and
 * printed by those two fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LoadPurseRequest {
    @SerializedName("header")
    private lateinit var header: LoadHeader2

    @SerializedName("content")
    private lateinit var content: LoadContent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadPurseRequest) return false

        if (header != other.header) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Both lateinit fields must be set before equals, hashCode or toString are called, or
        // UninitializedPropertyAccessException is thrown.
        var result = header.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadPurseRequest(header=$header, content=$content)"
    }
}
