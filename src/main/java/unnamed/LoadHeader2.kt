/*
 * A Gson-serialized header with a schema version and a session id, compared by value across both
 * fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LoadHeader2(
    @SerializedName("versionSchema")
    private var versionSchema: Int,
    @SerializedName("sessionId")
    private var sessionId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadHeader2) return false

        if (versionSchema != other.versionSchema) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the data-class style hash, so versionSchema 2 with a session hash h gives 62 +
        // h.
        return 31 * versionSchema + sessionId.hashCode()
    }

    override fun toString(): String {
        return "LoadHeader(versionSchema=$versionSchema, sessionId=$sessionId)"
    }
}
