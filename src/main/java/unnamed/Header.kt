package unnamed

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("versionSchema") private var versionSchema: Int?,
    @SerializedName("sessionId") private var sessionId: String?
) {
    override fun toString(): String {
        return "Header(versionSchema=$versionSchema, sessionId=$sessionId)"
    }
}
