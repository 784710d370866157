/*
 * This is the mutable request body for creating a card application, and Gson serializes it under
 * the annotated keys. Every field starts empty or zero. Callers fill in the applicant fields and
 * then call the setDefault methods to write fixed channel, client type, commission and application
 * type values. resetSessionId puts sessionId back to zero.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateCardApplicationRequest(
    @SerializedName("userIdentity")
    var userIdentity: String = "",

    @SerializedName("mifareId")
    var mifareId: String = "",

    @SerializedName("firstName")
    var firstName: String = "",

    @SerializedName("lastName")
    var lastName: String = "",

    @SerializedName("birthDate")
    var birthDate: String = "",

    @SerializedName("mobile")
    var mobile: String = "",

    @SerializedName("cardTypeId")
    var cardTypeId: Int = 0,

    @SerializedName("cardApplicationRecId")
    var cardApplicationRecId: Int = 0,

    @SerializedName("applicationType")
    var applicationType: Int = 0,

    @SerializedName("cardCenterId")
    var cardCenterId: Int = 0,

    @SerializedName("UserPhoto")
    var userPhoto: String = "",

    @SerializedName("sessionId")
    var sessionId: Int = 0,

    @SerializedName("mpMacroMerchantId")
    var mpMacroMerchantId: String = "",

    @SerializedName("clientType")
    var clientType: Int = 0,

    @SerializedName("channelCd")
    var channelCd: String = "",

    @SerializedName("comission")
    var commission: Int = 0,
) {
    fun setDefaultChannelCd() {
        // This overwrites any channelCd that was set earlier, so call it after anything else that
        // assigns the channel.
        channelCd = "cABYS_MBL"
    }

    fun setDefaultClientType() {
        // This always writes 2 without checking the current value, the same way the other default
        // setters below do.
        clientType = 2
    }

    fun setDefaultCommission() {
        commission = 1
    }

    /**
     * Zero is also the constructor default, so after this call sessionId looks the same as on a
     * fresh request.
     */
    fun resetSessionId() {
        sessionId = 0
    }

    /** A new application (the request's application type). */
    fun setDefaultCardApplicationType() {
        applicationType = 1
    }

    /** The chosen delivery slot's date, kept with the form; not sent (no key for it in the request). */
    @Transient
    var deliveryDate: String? = null
}
