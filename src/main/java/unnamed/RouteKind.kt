package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The direction type of a route ("yonTipi"): one-way outward (DEFAULT, "G"), a ring served in one
 * pass (BOTH, "R"), or the return leg (BACKWARD, "D"). [value] is the code the server uses.
 */
enum class RouteKind(val value: String) {
    @SerializedName("G")
    DEFAULT("G"),

    @SerializedName("R")
    BOTH("R"),

    @SerializedName("D")
    BACKWARD("D")
}
