/*
 * Holds the RecId value Gson reads from a report response. Two results are equal, and hash alike,
 * exactly when their recId values match; a null recId hashes to 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SendReportResult {
    @SerializedName("RecId")
    private var recId: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SendReportResult && recId == other.recId
    }

    override fun hashCode(): Int {
        return recId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SendReportResult(recId=$recId)"
    }
}
