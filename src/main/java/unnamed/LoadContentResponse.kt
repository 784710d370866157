/*
 * Gson maps the JSON keys data and object onto this response, and toString labels item as objectX.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadContentResponse(
  @SerializedName("data") val data: String?,
  @SerializedName("object") val item: LoadObject?
) {
  override fun toString(): String = "LoadContent(data=$data, objectX=$item)"
}
