/*
 * Holds a Gson-parsed visa check reply: whether a visa applies, plus its details.
 */
package unnamed

import com.evsaro.baseapp.data.models.visa.VisaDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckVisaResult(
    @SerializedName("isVisa") @Expose val isVisa: Boolean,
    @SerializedName("VisaDetails") @Expose val visaDetails: VisaDetails
)
