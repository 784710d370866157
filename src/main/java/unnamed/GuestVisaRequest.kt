/*
 * Gson request body for a guest payment, whose JSON keys come from the SerializedName annotations
 * rather than the property names. Because every field is private, values reach the JSON through
 * Gson's reflection and not through getters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GuestVisaRequest(
    @SerializedName("amount")
    private val amount: Double,
    @SerializedName("clientType")
    private val clientType: Int,
    @SerializedName("comission")
    private val commission: Double,
    @SerializedName("email")
    private val email: String,
    @SerializedName("maskedCardNumber")
    private val maskedCardNumber: String,
    @SerializedName("mifareId")
    private val mifareId: String,
    @SerializedName("mpMacroMerchantId")
    private val mpMacroMerchantId: String,
    @SerializedName("nameSurname")
    private val nameSurname: String,
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("sessionId")
    private val sessionId: Int,
) {

    /**
     * Shortcut for callers without a client type or session: it sends clientType 2 and sessionId
     * 0. For example, GuestVisaRequest(10.0, 0.5, …) serializes "clientType": 2 and "sessionId":
     * 0.
     */
    constructor(
        amount: Double,
        commission: Double,
        email: String,
        maskedCardNumber: String,
        mifareId: String,
        mpMacroMerchantId: String,
        nameSurname: String,
        phone: String,
    ) : this(amount, 2, commission, email, maskedCardNumber, mifareId, mpMacroMerchantId, nameSurname, phone, 0)

}
