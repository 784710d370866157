/*
 * Serializable media record. The "Clss" default for type applies when the Kotlin constructor is
 * called without it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Media (
    @SerializedName("atq")
    val atq: String,
    @SerializedName("mediaUniqueId")
    val mediaUniqueId: String,
    @SerializedName("sak")
    val sak: String,
    @SerializedName("type")
    val type: String = "Clss"
)
