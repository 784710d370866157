/*
 * Holds the responseType and phoneOrEmail strings that Gson deserializes; with private setters and
 * no writes inside the class, values arrive only through deserialization.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForgetPasswordResult {
    @SerializedName("responseType")
    @Expose
    var responseType: String? = null
        private set

    @SerializedName("phoneOrEmail")
    @Expose
    var phoneOrEmail: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgetPasswordResult) return false
        val that = other
        // Null-aware comparison: two nulls are equal, a null and a value are not.
        if (if (responseType != null) responseType != that.responseType else that.responseType != null) return false
        return if (phoneOrEmail != null) phoneOrEmail == that.phoneOrEmail else that.phoneOrEmail == null
    }

    override fun hashCode(): Int {
        var result = if (responseType != null) responseType.hashCode() else 0
        // Combines as 31·h(responseType) + h(phoneOrEmail), using 0 for a null field, so equal
        // objects hash equally.
        result = 31 * result + if (phoneOrEmail != null) phoneOrEmail.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ForgetPasswordResult(" +
                "responseType=" + responseType +
                ", phoneOrEmail=" + phoneOrEmail +
                ')'
    }
}
