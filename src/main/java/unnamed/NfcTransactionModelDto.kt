/*
 * Gson body for an NFC ticket purchase, giving buyer contact details, the device and application,
 * the tariff and the ticket count.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field is private, so callers set values through the constructor.
 */
data class NfcTransactionModelDto(

    @SerializedName(value = "applicationId")
    private val applicationId: String,

    @SerializedName(value = "deviceId")
    private val deviceId: String,

    @SerializedName(value = "email")
    private val email: String,

    @SerializedName(value = "phoneNumber")
    private val phoneNumber: String,

    @SerializedName(value = "tariffId")
    private val tariffId: Int,

    @SerializedName(value = "ticketCount")
    private val ticketCount: Int,
)
