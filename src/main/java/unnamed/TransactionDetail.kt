/*
 * Gson-mapped transaction detail holding NFC, QR and top-up transaction parts under their JSON
 * keys. The NFC and QR parts are typed Any, so Gson fills them with its generic values, a JSON
 * object becoming a map, and equality on those parts is then map equality. Only the top-up part
 * has a concrete DTO type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TransactionDetail {
    @SerializedName("nfcTransactionModelDto")
    private lateinit var nfcTransactionModel: Any

    @SerializedName("qrTransactionModelDto")
    private lateinit var qrTransactionModel: Any

    @SerializedName("topUpTransactionModelDto")
    private lateinit var topUpTransactionModel: TopUpTransactionDto

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDetail) return false

        // A lateinit part left unset, because its key was missing from the JSON, makes equals,
        // hashCode and toString throw UninitializedPropertyAccessException.
        if (nfcTransactionModel != other.nfcTransactionModel) return false
        if (qrTransactionModel != other.qrTransactionModel) return false
        if (topUpTransactionModel != other.topUpTransactionModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nfcTransactionModel.hashCode()
        result = 31 * result + qrTransactionModel.hashCode()
        result = 31 * result + topUpTransactionModel.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels here use the JSON key names rather than the Kotlin property names.
        return "TransactionDetailDto(nfcTransactionModelDto=$nfcTransactionModel, " +
                "qrTransactionModelDto=$qrTransactionModel, " +
                "topUpTransactionModelDto=$topUpTransactionModel)"
    }
}
