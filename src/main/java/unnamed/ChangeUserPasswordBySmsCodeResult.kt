/*
 * Gson model holding the server's single nullable isSuccessChangePassword flag; equality, hash
 * code and text form are all derived from that one flag alone.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeUserPasswordBySmsCodeResult {

    @Expose
    @SerializedName("isSuccessChangePassword")
    var isSuccessChangePassword: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeUserPasswordBySmsCodeResult) return false

        if (isSuccessChangePassword != other.isSuccessChangePassword) return false

        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0 through Kotlin's nullable hashCode extension.
        return isSuccessChangePassword.hashCode()
    }

    override fun toString(): String {
        return "ChangeUserPasswordBySmsCodeResult(isSuccessChangePassword=$isSuccessChangePassword)"
    }

}
