/*
 * A Gson-mapped stop with an id and a code. Two stops are equal when both fields are equal, with
 * null matching null, and hashCode mixes the same two fields so it agrees with equals.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Stop {

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("code")
    private var code: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stop) return false
        val stop = other
        if (id != stop.id) return false
        if (code != stop.code) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Multiplying by 31 keeps the field order in the hash. A null id adds 0, so a stop with a
        // null id and code "x" hashes to "x".hashCode().
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stop(id=$id, code=$code)"
    }
}
