/*
 * Gson response model holding two success flags and a transaction id. The setters are private, so
 * outside code cannot assign them, and they keep false and null when their keys are absent from
 * the JSON.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetUserDefinitionResult {

  @Expose
  @SerializedName("IsSuccessSave")
  var successSave: Boolean = false
    private set

  @Expose
  @SerializedName("IsSuccessSendSms")
  var successSendSms: Boolean = false
    private set

  @Expose
  @SerializedName("TranGuid")
  var tranGuid: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetUserDefinitionResult) return false

    if (successSave != other.successSave) return false
    if (successSendSms != other.successSendSms) return false
    if (tranGuid != other.tranGuid) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the three fields using the multiplier 31, with a null tranGuid adding 0, so equal
    // instances always hash alike.
    var result = successSave.hashCode()
    result = 31 * result + successSendSms.hashCode()
    result = 31 * result + (tranGuid?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SetUserDefinitionResult(isSuccessSave=$successSave, isSuccessSendSms=$successSendSms, tranGuid=$tranGuid)"
  }

}
