/*
 * Serializable holder for four transaction lists: deductions, top-ups, subscription top-ups and
 * subscription deductions. Each defaults to an empty list, so Kotlin generates a no-argument
 * constructor Gson can use and absent keys stay empty.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionResult(
    @Expose
    @SerializedName("deduction")
    private var deduction: MutableList<Deduction> = arrayListOf(),
    @Expose
    @SerializedName("topup")
    private val topUp: MutableList<TopUpModel> = arrayListOf(),
    @Expose
    @SerializedName("subscriptionTopUp")
    private val subscriptionTopUp: MutableList<SubTopUpModel> = arrayListOf(),
    @Expose
    @SerializedName("subscriptionDeduction")
    private val subscriptionDeduction: MutableList<SubDeductionModel> = arrayListOf(),
) : Serializable
