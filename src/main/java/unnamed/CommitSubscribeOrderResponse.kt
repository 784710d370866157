/*
 * Holds a response that Gson fills from the StatusCode, Message, Version and Result keys; all four
 * fields take part in equality, hashing and the string form.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CommitSubscribeOrderResponse {
    /**
     * Private with no getter, so status code and version are visible only through equals, hashCode
     * and toString.
     */
    @SerializedName("StatusCode")
    private var statusCode: Int? = null

    @SerializedName("Message")
    var message: String? = null
        private set

    @SerializedName("Version")
    private var version: Int? = null

    @SerializedName("Result")
    var result: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitSubscribeOrderResponse) return false
        val that = other
        if (statusCode != that.statusCode) return false
        return if (message != that.message) false else version == that.version
                && result == that.result
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold with null counted as 0; e.g. statusCode 200 with every other field
        // null gives ((200·31)·31)·31 = 5,958,200.
        var result1 = if (statusCode != null) statusCode.hashCode() else 0
        result1 = 31 * result1 + (if (message != null) message.hashCode() else 0)
        result1 = 31 * result1 + if (version != null) version.hashCode() else 0
        result1 = 31 * result1 + if (result != null) result.hashCode() else 0
        return result1
    }

    override fun toString(): String {
        return "CommitSubscribeOrderResponse(" +
                "statusCode=" + statusCode +
                ", message=" + message +
                ", version=" + version +
                ", result=" + result +
                ')'
    }
}
