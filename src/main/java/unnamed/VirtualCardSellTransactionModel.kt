/*
 * Gson model holding a nullable card type, with equality, hash and text form written out by hand
 * over that single field.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VirtualCardSellTransactionModel (

    @Expose
    @SerializedName("CardType")
    private val cardType: Int?
) {
    /**
     * Two instances are equal when their cardType values match, so two null card types are equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other is VirtualCardSellTransactionModel) {
            val otherImpl = other
            val __cardType: kotlin.Int? = cardType
            if (__cardType != otherImpl.cardType) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Kotlin's nullable hashCode gives 0 when cardType is null, and the Int value otherwise.
     */
    override fun hashCode(): kotlin.Int {
        val __result = cardType.hashCode()
        return __result
    }

    /**
     * The text carries the name VirtualCardSellTransactionModelDto rather than the class name.
     */
    override fun toString(): kotlin.String {
        return "VirtualCardSellTransactionModelDto(cardType=${cardType})"
    }
}
