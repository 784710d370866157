/*
 * Request body holding one center id, serialized by Gson as centerId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardApplicationDateRequest(@SerializedName("centerId") private val centerId: Int)
