/*
 * Holds a tariff response deserialized by Gson. Version and status code are private and stay 0
 * when absent, while message and result stay null. Equality and hashing cover all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class NfcTariffResponse {
    @SerializedName("Version")
    private var version = 0

    @SerializedName("StatusCode")
    private var statusCode = 0

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("Result")
    var result: NfcTariffResult? = null

  

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NfcTariffResponse) return false
        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false
        return true
    }

    /**
     * The local is named result1 because result is already a field; version seeds the hash, and
     * each later field is added after a multiply by 31.
     */
    override fun hashCode(): Int {
        var result1 = version
        result1 = 31 * result1 + statusCode
        // Message may be absent from the JSON, so it is hashed null-safely
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        // A missing Result adds 0. For example, version 1, status 0, no message and no result give
        // 1 → 31 → 961 → 29791.
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "NfcTariffResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
