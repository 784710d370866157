/*
 * Gson model of an update-password reply holding the integer under key "Result". @Expose matters
 * only when Gson is built to exclude fields without it.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePasswordResult {

    @Expose
    @SerializedName("Result")
    var result: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePasswordResult) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the value itself, so a null result and a result of 0 hash the same.
        return result ?: 0
    }

    override fun toString(): String {
        return "UpdatePasswordResult(result=$result)"
    }
}
