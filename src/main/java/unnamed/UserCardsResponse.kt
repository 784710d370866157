/*
 * Holds a JSON reply made of a version, status code, message and card-list result, each mapped by
 * Gson to its capitalised key. result is private, so outside code sees it only through equals,
 * hashCode and toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserCardsResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null

    @SerializedName("Result")
    private var result: CardListModel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCardsResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with 31 in the same order equals checks them. A null message or result
        // adds 0.
        var result1 = version
        result1 = 31 * result1 + statusCode
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "UserCardsResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
