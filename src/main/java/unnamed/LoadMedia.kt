/*
 * Holds four strings, atq, mediaUniqueId, sak and type, which Gson maps under JSON keys of the
 * same names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadMedia(
        @SerializedName("atq")
        private var atq: String,
        @SerializedName("mediaUniqueId")
        private var mediaUniqueId: String,
        @SerializedName("sak")
        private var sak: String,
        @SerializedName("type")
        private var type: String
)
