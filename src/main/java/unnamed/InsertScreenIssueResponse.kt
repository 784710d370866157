/*
 * An ApiResponse implementation that Gson fills from the Message, StatusCode, Version and Result
 * keys. The declared defaults of "", 0 and null remain whenever a key is absent. Equality and
 * hashing compare all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InsertScreenIssueResponse : ApiResponse {
  @SerializedName("Message")
  override val message: String = ""
  @SerializedName("StatusCode")
  override val statusCode: Int = 0

  @SerializedName("Version")
  private var version: Int = 0
  @SerializedName("Result")
  private var result: InsertScreenIssueResult? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is InsertScreenIssueResponse) {
      return false
    }

    if (message != other.message) {
      return false
    }

    if (statusCode != other.statusCode) {
      return false
    }

    if (version != other.version) {
      return false
    }

    if (result != other.result) {
      return false
    }

    return true
  }

  /**
   * statusCode and version are added as raw Ints. For example, message "", statusCode 200, version
   * 1 and a null result give ((0*31+200)*31+1)*31 = 192231.
   */
  override fun hashCode(): Int {
    var i = message.hashCode()
    i *= 31
    i += statusCode
    i *= 31
    i += version
    i *= 31
    i += result?.hashCode() ?: 0
    return i
  }

  override fun toString(): String {
    // The result field is printed under the label insertScreenIssueResult.
    return "InsertScreenIssueResponse" +
        "(message=" +
        this.message +
        ", statusCode=" +
        this.statusCode +
        ", version=" +
        version +
        ", insertScreenIssueResult=" +
        result +
        ")"
  }


}
