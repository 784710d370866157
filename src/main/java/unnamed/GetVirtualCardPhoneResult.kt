/*
 * Gson model that maps the JSON key result to isSuccess, and photo to photo. Both can only be
 * written from inside the class, in practice by Gson's reflection.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetVirtualCardPhoneResult {
    @Expose
    @SerializedName("result")
    var isSuccess: Boolean = false
        private set

    @Expose
    @SerializedName("photo")
    var photo: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetVirtualCardPhoneResult) return false
        if (this.isSuccess != other.isSuccess) return false
        if (this.photo != other.photo) return false
        return true
    }

    /**
     * 1231 and 1237 are the hashes Java gives true and false. For example, isSuccess true with
     * photo null gives 1231 * 31 = 38161.
     */
    override fun hashCode(): Int = (if (isSuccess) 1231 else 1237) * 31 + (photo?.hashCode() ?: 0)

    override fun toString(): String = "GetVirtualCardPhoneResult(isSuccess=$isSuccess, photo=$photo)"
}
