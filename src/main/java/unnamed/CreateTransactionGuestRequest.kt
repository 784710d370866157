package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A payment started by a guest (no session): amount, city, commission, what is paid for, and the payer. */
data class CreateTransactionGuestRequest(
    @SerializedName("amount")
    @Expose
    private val amount: Int,
    @SerializedName("cityId")
    @Expose
    private val cityId: Int,
    @SerializedName("commission")
    @Expose
    private val commission: Int,
    @SerializedName("createTransactionDetail")
    @Expose
    private val createTransactionDetail: CreateTransactionDetail?,
    @SerializedName("email")
    @Expose
    private val email: String?,
    @SerializedName("phone")
    @Expose
    private val phone: String?,
    @SerializedName("paymentType")
    @Expose
    private val paymentType: Int?,
    @SerializedName("nameSurname")
    @Expose
    private val nameSurname: String
)
