/*
 * Holds a phone number for a Gson-serialised request under the JSON key "mobile". Equality,
 * hashing and toString all use that one field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ChangePhoneRequest(
    @SerializedName("mobile")
    private val mobile: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangePhoneRequest) {
            return false
        }
        if (mobile != other.mobile) {
            return false
        }
        return true
    }

    /**
     * Two requests with the same number are equal here, so they also get the same hash.
     */
    override fun hashCode(): Int {
        var result = mobile.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ChangePhoneRequest(")
            append("mobile=")
            append(mobile)
            append(")")
        }
    }
}
