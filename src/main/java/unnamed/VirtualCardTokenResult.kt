package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields. virtualCardTokens may be null, so callers must handle a missing list.
 */
data class VirtualCardTokenResult(
    @Expose
    @SerializedName("virtualCardId")
    private val virtualCardId: String,
    @Expose
    @SerializedName("cardTypeId")
    private val cardTypeId: Int,
    @Expose
    @SerializedName("virtualCardTokens")
    val virtualCardTokens: List<VirtualCardToken>?,
    /** The key that the pass shares with the validators, in hex. */
    @Expose
    @SerializedName("passKey")
    val passKey: String? = null
)
