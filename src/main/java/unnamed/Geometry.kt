/*
 * Gson model of a geometry: points and levels strings, either possibly null, plus an integer
 * length.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("points")
    val points: String?,
    @SerializedName("Levels")
    val levels: String?,
    @SerializedName("Length")
    val length: Int
)
