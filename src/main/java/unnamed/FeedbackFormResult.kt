/*
 * Gson model with name and email, both marked @Expose so a Gson instance requiring that annotation
 * still maps them.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackFormResult(
    @SerializedName("NameSurname")
    @Expose
    val nameSurname: String,

    @SerializedName("Email")
    @Expose
    val email: String,
)
