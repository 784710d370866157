/*
 * Holds a change-phone reply that Gson fills from the Version, StatusCode, Message and Result
 * keys. The private setters keep outside code from changing the values after they are read in.
 * Equality and hashing cover all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ChangePhoneResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0
        private set

    @SerializedName("Message")
    override var message: String? = null
        private set

    @SerializedName("Result")
    var result: ChangePhoneResult? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePhoneResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // The local result shadows the property, so the last step has to read this.result; with
        // version 1, statusCode 200 and both nullables null, the hash is 221991.
        var result = version
        result = 31 * result + statusCode
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChangePhoneResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
}
