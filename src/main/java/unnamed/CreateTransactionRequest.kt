/*
 * Gson request body for creating a transaction, where clientType and networkId default to 2 and 1.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves out the nullable fields when they are null, unless it is built with serializeNulls.
 */
data class CreateTransactionRequest(

    @SerializedName(value = "amount")
    private val amount: Int,

    @SerializedName(value = "clientType")
    private val clientType: Int = 2,

    @SerializedName(value = "commission")
    private val commission: Int,

    @SerializedName(value = "createTransactionDetail")
    private val createTransactionDetail: CreateTransactionDetail?,

    @SerializedName(value = "networkId")
    private val networkId: Int = 1,

    @SerializedName(value = "transactionType")
    private val transactionType: Int?
)
