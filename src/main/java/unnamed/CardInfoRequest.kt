/*
 * Carries mifareId as the QueryParam field when serialized by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardInfoRequest(@SerializedName("QueryParam") private val mifareId: String)
