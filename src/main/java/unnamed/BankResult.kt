/*
 * Gson model of a bank's name, image URLs, merchant id and user id, all nullable so absent JSON
 * keys stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BankResult(
    @SerializedName("bankName")
    private val bankName: String?,

    @SerializedName("LogoImageUrl")
    private val logoImageUrl: String?,

    @SerializedName("macroMerchantId")
    private val macroMerchantId: String?,

    @SerializedName("PopupImageUrl")
    private val popupImageUrl: String?,

    @SerializedName("UserId")
    private val userId: Int?
) {
    /**
     * Overrides the data-class default, so the output is labelled Result rather than BankResult.
     */
    override fun toString(): String =
        "Result(bankName=$bankName, logoImageUrl=$logoImageUrl, macroMerchantId=$macroMerchantId, " +
            "popupImageUrl=$popupImageUrl, userId=$userId)"
}
