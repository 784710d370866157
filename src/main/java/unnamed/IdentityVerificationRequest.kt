/*
 * A Gson request body that carries a person's identity number, name, surname and birth date,
 * together with an application id and a device id. Every field is marked @Expose, so a Gson
 * instance that excludes fields without that annotation still serializes all six. Equality,
 * hashing and toString each cover the six fields in the same order.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IdentityVerificationRequest(
  identityNumber: String,
  name: String,
  surname: String,
  birthDate: String,
  applicationId: String,
  deviceId: String,
) {

  /**
   * Unlike the other five fields, this one is a var, though nothing in this class reassigns it.
   */
  @Expose
  @SerializedName("IdentityNumber")
  private var identityNumber: String = identityNumber
  @Expose
  @SerializedName("Name")
  private val name: String = name
  @Expose
  @SerializedName("Surname")
  private val surname: String = surname
  @Expose
  @SerializedName("BirthDate")
  private val birthDate: String = birthDate
  @Expose
  @SerializedName("ApplicationId")
  private val applicationId: String = applicationId
  @Expose
  @SerializedName("DeviceId")
  private val deviceId: String = deviceId

  /**
   * Compares field by field and stops at the first mismatch. All six fields are non-null Strings,
   * so plain != is enough.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is IdentityVerificationRequest) {
      return false
    }

    if (identityNumber != other.identityNumber) {
      return false
    }

    if (name != other.name) {
      return false
    }

    if (surname != other.surname) {
      return false
    }

    if (birthDate != other.birthDate) {
      return false
    }

    if (applicationId != other.applicationId) {
      return false
    }

    if (deviceId != other.deviceId) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier fold in declaration order:
    // ((((id*31+name)*31+surname)*31+birthDate)*31+applicationId)*31+deviceId. Int overflow wraps
    // silently.
    var hashCode = identityNumber.hashCode()
    hashCode *= 31
    hashCode = (hashCode) + (name.hashCode())
    hashCode *= 31
    hashCode = (hashCode) + (surname.hashCode())
    hashCode *= 31
    hashCode = (hashCode) + (birthDate.hashCode())
    hashCode *= 31
    hashCode = (hashCode) + (applicationId.hashCode())
    hashCode *= 31
    hashCode = (hashCode) + (deviceId.hashCode())
    return hashCode
  }

  /**
   * Prints every field in clear text, including the identity number and the birth date.
   */
  override fun toString(): String {
    return "IdentityVerificationRequest" +
        "(identityNumber=" +
        identityNumber +
        ", name=" +
        name +
        ", surname=" +
        surname +
        ", birthDate=" +
        birthDate +
        ", applicationId=" +
        applicationId +
        ", deviceId=" +
        deviceId +
        ")"
  }


}
