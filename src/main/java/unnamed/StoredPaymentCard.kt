/*
 * Holds a stored payment card as Gson reads it from seven string keys. Gson fills the fields by
 * reflection. Outside code can read only the token, the institution name and the masked holder
 * name and card number, and nothing outside can set them. Equality, hashing and toString all cover
 * the same seven fields in the same order.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class StoredPaymentCard {
    /**
     * These private fields have no getter; only equals, hashCode and toString read them.
     */
    @SerializedName("bankCode")
    private var bankCode: String? = null

    @SerializedName("cardStorageProvider")
    private var cardStorageProvider: String? = null

    @SerializedName("cardToken")
    var cardToken: String? = null
        private set

    @SerializedName("cardType")
    private var cardType: String? = null

    @SerializedName("institutionName")
    var institutionName: String? = null
        private set

    @SerializedName("maskedCardHolderName")
    var maskedCardHolderName: String? = null
        private set

    @SerializedName("maskedCardNo")
    var maskedCardNo: String? = null
        private set

    /**
     * All seven fields must match. Two cards that differ only in bankCode are not equal, even when
     * their tokens match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoredPaymentCard) return false
        if (bankCode != other.bankCode) return false
        if (cardStorageProvider != other.cardStorageProvider) return false
        if (cardToken != other.cardToken) return false
        if (cardType != other.cardType) return false
        if (institutionName != other.institutionName) return false
        if (maskedCardHolderName != other.maskedCardHolderName) return false
        if (maskedCardNo != other.maskedCardNo) return false
        return true
    }

    /**
     * Folds the field hashes with multiplier 31, in the same order as equals. A null field
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = bankCode?.hashCode() ?: 0
        result = 31 * result + (cardStorageProvider?.hashCode() ?: 0)
        result = 31 * result + (cardToken?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (institutionName?.hashCode() ?: 0)
        result = 31 * result + (maskedCardHolderName?.hashCode() ?: 0)
        result = 31 * result + (maskedCardNo?.hashCode() ?: 0)
        return result
    }

    /**
     * Every field is printed, including cardToken. A null field appears as the text "null", for
     * example cardType=null.
     */
    override fun toString(): String {
        return buildString {
            append("StoredPaymentCard(")
            append("bankCode=")
            append(bankCode)
            append(", ")
            append("cardStorageProvider=")
            append(cardStorageProvider)
            append(", ")
            append("cardToken=")
            append(cardToken)
            append(", ")
            append("cardType=")
            append(cardType)
            append(", ")
            append("institutionName=")
            append(institutionName)
            append(", ")
            append("maskedCardHolderName=")
            append(maskedCardHolderName)
            append(", ")
            append("maskedCardNo=")
            append(maskedCardNo)
            append(")")
        }
    }
}
