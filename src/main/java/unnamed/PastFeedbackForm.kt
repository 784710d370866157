/*
 * Gson-mapped feedback record: user input, an operator comment, create and edit dates kept as
 * strings, a record id, and a status code with English, French and Turkish descriptions.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class PastFeedbackForm(

    @SerializedName("CommentStatus") val commentStatus: Int?,

    @SerializedName("CommentStatusDescriptionEn") val commentStatusDescriptionEn: String?,

    @SerializedName("CommentStatusDescriptionFr") val commentStatusDescriptionFr: String?,

    @SerializedName("CommentStatusDescriptionTr") val commentStatusDescriptionTr: String?,

    @SerializedName("CreateDate") val createDate: String?,

    @SerializedName("EditDate") val editDate: String?,

    @SerializedName("OperatorComment") val operatorComment: String?,

    @SerializedName("RecId") val recId: Int?,

    @SerializedName("UserInput") val userInput: String?
)
