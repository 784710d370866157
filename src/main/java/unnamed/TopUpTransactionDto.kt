/*
 * Request body carrying a card's mifareId. Equality and hashing depend only on that id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TopUpTransactionDto(
    @SerializedName("mifareId")
    var mifareId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpTransactionDto) return false

        return mifareId == other.mifareId
    }

    /**
     * Because mifareId is a var, reassigning it changes the hash of an instance already stored in
     * a hashed collection.
     */
    override fun hashCode(): Int {
        return mifareId.hashCode()
    }

    override fun toString(): String {
        return "TopUpTransactionModelDto(mifareId=$mifareId)"
    }
}
