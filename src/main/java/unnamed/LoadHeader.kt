/*
 * Gson header whose fields are all private: dateTime and sessionId must be supplied, while
 * batchNo, STAN and versionSchema default to 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadHeader(

    @SerializedName("batchNo")
    private var batchNo: Int = 0,

    @SerializedName("dateTime")
    private var dateTime: String,

    @SerializedName("STAN")
    private var sTAN: Int = 0,

    @SerializedName("sessionId")
    private var sessionId: String,

    @SerializedName("versionSchema")
    private var versionSchema: Int = 0
)
