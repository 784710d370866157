/*
 * Gson-mapped response pairing loaded content with its header; toString prints both labelled
 * Result.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContentHeaderResult(
    @SerializedName("content") val content: LoadContentResponse,
    @SerializedName("header") private val header: LoadHeader
) {
    override fun toString(): String = "Result(content=$content, header=$header)"
}
