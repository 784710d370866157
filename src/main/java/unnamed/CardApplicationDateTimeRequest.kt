/*
 * A Gson-serialized request that pairs a card center id with an optional date string. Equality and
 * hashing cover both fields, so two requests for the same center and date are equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CardApplicationDateTimeRequest(
  cardCenterId: Int,
  date: String?,
) {

  @SerializedName("cardCenterId")
  private val cardCenterId: Int = cardCenterId
  @SerializedName("date")
  private val date: String? = date

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is CardApplicationDateTimeRequest) {
      return false
    }

    if (cardCenterId != other.cardCenterId) {
      return false
    }

    if (date != other.date) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // The hash is cardCenterId * 31 plus the date's hash, or plus 0 when the date is null. For
    // example, id 2 with a null date gives 62.
    var i = cardCenterId * 31
    i += (date?.hashCode() ?: 0)
    return i
  }

  override fun toString(): String {
    // The printed label is centerId, while the serialized name is cardCenterId.
    return "CardApplicationDateTimeRequest" +
        "(centerId=" +
        cardCenterId +
        ", date=" +
        date +
        ")"
  }


}
