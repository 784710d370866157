/*
 * Gson body for a QR socket request, serialized as Header and Content.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QrSocketRequest(
    @SerializedName("Header")
    private val header: Header,
    @SerializedName("Content")
    private val content: QrSocketRequestContent
)
