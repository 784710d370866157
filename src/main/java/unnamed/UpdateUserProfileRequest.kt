/*
 * Carries a user's profile fields for an update call, serialized by Gson under the keys shown. All
 * fields are private and have no accessor, and equality and hashing cover all six.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UpdateUserProfileRequest {

    @SerializedName("userId")
    private var userId: Int = 0

    @SerializedName("identity")
    private var identity: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("lastName")
    private var lastName: String? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUserProfileRequest) return false

        if (userId != other.userId) return false
        if (identity != other.identity) return false
        if (name != other.name) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from userId and folds in each nullable string, counting a null as 0; with userId
        // 5 and every string null, the hash is 5 times 31 to the fifth, 143145755.
        var result = userId
        result = 31 * result + (identity?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels userId as id and lastName as lName, so the text does not match the field names.
     */
    override fun toString(): String {
        return "UpdateUserProfileRequest(id=$userId, identity=$identity, " +
                "name=$name, lName=$lastName, email=$email, phone=$phone)"
    }
}
