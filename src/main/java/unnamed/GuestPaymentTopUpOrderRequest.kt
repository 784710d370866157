/*
 * Gson body for a guest top-up order. Eight values come from the caller, and the constructor fixes
 * the session id and client type itself. Every field is private and immutable, so the serializer,
 * equals, hashCode and toString are the only readers. Equality covers all ten fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GuestPaymentTopUpOrderRequest : Any {
    @SerializedName("amount")
    private val amount: Double

    @SerializedName("clientType")
    private val clientType: Int

    /**
     * The JSON key comes from the annotation, not the property name, so renaming the property
     * leaves the wire key unchanged.
     */
    @SerializedName("comission")
    private val commission: Double

    @SerializedName("email")
    private val email: String

    @SerializedName("maskedCardNumber")
    private val maskedCardNumber: String?

    @SerializedName("mifareId")
    private val mifareId: String

    @SerializedName("mpMacroMerchantId")
    private val mpMacroMerchantId: String?

    @SerializedName("nameSurname")
    private val nameSurname: String

    @SerializedName("phone")
    private val phone: String

    @SerializedName("sessionId")
    private val sessionId: Int

    /**
     * sessionId and clientType are not parameters, so every instance sends sessionId 0 and
     * clientType 2.
     */
    constructor(amount: Double, commission: Double, email: String, maskedCardNumber: String?, mifareId: String, mpMacroMerchantId: String?, nameSurname: String, phone: String) {
        this.amount = amount
        this.commission = commission
        this.email = email
        this.maskedCardNumber = maskedCardNumber
        this.mifareId = mifareId
        this.mpMacroMerchantId = mpMacroMerchantId
        this.nameSurname = nameSurname
        this.phone = phone
        this.sessionId = 0
        this.clientType = 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestPaymentTopUpOrderRequest) return false

        // compareTo makes NaN equal to NaN and 0.0 unequal to -0.0, which matches Double.hashCode.
        // Two orders of NaN therefore compare equal and hash the same.
        if (amount.compareTo(other.amount) != 0) return false
        if (clientType != other.clientType) return false
        if (commission.compareTo(other.commission) != 0) return false
        if (email != other.email) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        if (mifareId != other.mifareId) return false
        if (mpMacroMerchantId != other.mpMacroMerchantId) return false
        if (nameSurname != other.nameSurname) return false
        if (phone != other.phone) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + clientType
        result = 31 * result + commission.hashCode()
        result = 31 * result + email.hashCode()
        // A null masked card number or merchant id adds 0 before the next multiply by 31.
        result = 31 * result + (maskedCardNumber?.hashCode() ?: 0)
        result = 31 * result + mifareId.hashCode()
        result = 31 * result + (mpMacroMerchantId?.hashCode() ?: 0)
        result = 31 * result + nameSurname.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + sessionId
        return result
    }

    override fun toString(): String {
        return "GuestPaymentTopUpOrderRequest(amount=$amount, clientType=$clientType, commission=$commission, email=$email, maskedCardNumber=$maskedCardNumber, mifareId=$mifareId, mpMacroMerchantId=$mpMacroMerchantId, nameSurname=$nameSurname, phone=$phone, sessionId=$sessionId)"
    }
}
