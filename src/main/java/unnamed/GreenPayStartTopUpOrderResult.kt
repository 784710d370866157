/*
 * Gson model of a top-up order start response, keyed in lower camel case. validityTime carries no
 * @Expose, so a Gson instance limited to exposed fields leaves it at 0.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GreenPayStartTopUpOrderResult(
    @Expose
    @SerializedName("orderNumber")
    var orderNumber: String,
    @Expose
    @SerializedName("recId")
    private var recId: Int,
    @SerializedName("validityTime")
    private var validityTime: Int
)
