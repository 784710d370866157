/*
 * Wraps a single mifareId that Gson serializes under the MifareId key. Equality and hashing depend
 * on that string alone, and toString prints it under the SubscribeTransactionModelDto label.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscribeTransactionModel(
    @SerializedName("MifareId")
    @Expose
    private val mifareId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeTransactionModel) return false

        if (mifareId != other.mifareId) return false

        return true
    }

    /**
     * Uses the id's own string hash, so two models that are equal always hash alike.
     */
    override fun hashCode(): Int {
        return mifareId.hashCode()
    }

    override fun toString(): String {
        return "SubscribeTransactionModelDto(mifareId=$mifareId)"
    }


}
