/*
 * Holds a top-up order request for Gson serialization, with equals, hashCode and toString written
 * by hand over all eight properties.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StartTopUpOrderRequest(
  @Expose @SerializedName("userId")
  var userId: String,
  @Expose @SerializedName("mifareId")
  val mifareId: String,
  @Expose @SerializedName("amount")
  val amount: Double,
  @Expose @SerializedName("comission")
  val commission: Double,
  @Expose @SerializedName("mpMacroMerchantId")
  val mpMacroMerchantId: String
) {
  /**
   * sessionId, clientType and maskedCardNumber are fixed for every instance instead of passed in,
   * but they are still serialized and compared.
   */
  @Expose
  @SerializedName("sessionId")
  val sessionId: Int = 0

  @Expose
  @SerializedName("clientType")
  val clientType: Int = 2

  @Expose
  @SerializedName("maskedCardNumber")
  val maskedCardNumber: String = ""

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StartTopUpOrderRequest) return false
    // Doubles are compared with compareTo, so two NaN amounts are equal while 0.0 and -0.0 are
    // not, which agrees with Double.hashCode.
    return userId == other.userId &&
        mifareId == other.mifareId &&
        amount.compareTo(other.amount) == 0 &&
        commission.compareTo(other.commission) == 0 &&
        sessionId == other.sessionId &&
        clientType == other.clientType &&
        maskedCardNumber == other.maskedCardNumber &&
        mpMacroMerchantId == other.mpMacroMerchantId
  }

  override fun hashCode(): Int {
    // userId is a var, so changing it while the object sits in a hash-based collection changes its
    // hash code.
    var result = userId.hashCode()
    result = 31 * result + mifareId.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + commission.hashCode()
    result = 31 * result + sessionId
    result = 31 * result + clientType
    result = 31 * result + maskedCardNumber.hashCode()
    result = 31 * result + mpMacroMerchantId.hashCode()
    return result
  }

  override fun toString(): String {
    return "StartTopUpOrderRequest(userId=$userId, mifareId=$mifareId, amount=$amount, commission=$commission, sessionId=$sessionId, clientType=$clientType, maskedCardNumber=$maskedCardNumber, mpMacroMerchantId=$mpMacroMerchantId)"
  }
}
