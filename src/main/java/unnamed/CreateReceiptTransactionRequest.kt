/*
 * Gson request body carrying a single string under the JSON key IslemNo.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class  CreateReceiptTransactionRequest(
    @SerializedName("IslemNo") val islemNo : String
)
