package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 승인된 전화번호를 표현하는 객체
 */
data class PhoneApprovedModel
    (
    @Expose
    @SerializedName("PhoneNumber") var phoneNumber: String?
)
