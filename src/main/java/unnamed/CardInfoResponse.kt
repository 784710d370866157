/*
 * Maps a card-info API reply from Gson, binding the JSON keys Version, StatusCode, Message and
 * Result to fields, with statusCode and message supplied through ApiResponse. equals, hashCode and
 * toString all cover the same four fields, so two replies are equal only when every field matches.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.google.gson.annotations.SerializedName

class CardInfoResponse : ApiResponse {

    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null

    @SerializedName("Result")
    var cardInfoResults: List<CardInfoResult>? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardInfoResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        // List equality compares the results element by element, so it relies on CardInfoResult's
        // own equals.
        if (cardInfoResults != other.cardInfoResults) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + statusCode
        // A null message or a null result list adds 0, so null and absent values hash alike.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (cardInfoResults?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardInfoResponse(version=$version, statusCode=$statusCode, " +
                "message=$message, cardInfoResult=$cardInfoResults)"
    }

}
