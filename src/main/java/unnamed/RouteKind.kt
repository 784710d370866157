package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Direction type of a route ("yonTipi"), stored by name in the `directionType` column of the route
 * table. The server sends one-way outward as "G" (DEFAULT), a ring served in one pass as "R"
 * (BOTH) and the return leg as "D" (BACKWARD).
 */
enum class RouteKind {
    @SerializedName("G")
    DEFAULT,
    FORWARD,
    @SerializedName("R")
    BOTH,
    RING,
    @SerializedName("D")
    BACKWARD,
    UNDEFINED
}
