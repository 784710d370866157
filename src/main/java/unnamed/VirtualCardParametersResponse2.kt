/*
 * A Gson-parsed response holding a version, a status code, a message and a nullable list of
 * VirtualCardItem. Only result carries @Expose, so a Gson instance that requires that annotation
 * fills just the list. Equality and hashing cover all four fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VirtualCardParametersResponse2 {

  @SerializedName("Version")
  private var version: Int = 0
  @SerializedName("StatusCode")
  private var statusCode: Int = 0
  @SerializedName("Message")
  val message: String = ""

  @Expose
  @SerializedName("Result")
  val result: List<VirtualCardItem>? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is VirtualCardParametersResponse2) {
      return false
    }

    if (version != other.version) {
      return false
    }

    if (statusCode != other.statusCode) {
      return false
    }

    if (message != other.message) {
      return false
    }

    if (result != other.result) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // For example, version 1, status 200, message "" and a null result give ((1*31+200)*31+0)*31+0
    // = 221991.
    var i = version * 31
    i += statusCode
    i *= 31
    i += message.hashCode()
    i *= 31
    i += (result?.hashCode() ?: 0)
    return i
  }

  override fun toString(): String {
    // The printed name is VirtualCardParametersListResponse, not this class's name.
    return "VirtualCardParametersListResponse" +
        "(version=" +
        version +
        ", statusCode=" +
        statusCode +
        ", message=" +
        message +
        ", result=" +
        result +
        ")"
  }


}
