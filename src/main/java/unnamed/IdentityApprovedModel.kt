/*
 * Gson model with one serialized IdentityNumber field, whose equality, hash and text form depend
 * on that field alone.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IdentityApprovedModel {

  @Expose
  @SerializedName("IdentityNumber")
  private var identityNumber: String? = null

  /**
   * Two instances are equal when their numbers match, including when both are null, and a null
   * number hashes to 0.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IdentityApprovedModel) return false

    if (identityNumber != other.identityNumber) return false

    return true
  }

  override fun hashCode(): Int {
    return identityNumber?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "IdentityApprovedModel(identityNumber=$identityNumber)"
  }


}
