/*
 * Holds a virtual card cancellation reply that Gson parses from the CancelStatus and CancelDate
 * keys.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelVirtualCardResult (
	@Expose
	@SerializedName("CancelStatus")
    val cancelStatus: Boolean,
	@Expose
	@SerializedName("CancelDate")
    val cancelDate: Boolean
)
