/*
 * Gson-mapped API response carrying a version, a status code, an optional message and a list of
 * CityModel results. The status code and message implement ApiResponse, so shared response
 * handling can read them without knowing the result type. equals, hashCode and toString all read
 * every field, the private result list included.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CitiesResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null

    /**
     * lateinit, so result must be filled from the "Result" key before equals, hashCode or toString
     * run, or UninitializedPropertyAccessException is thrown.
     */
    @SerializedName("Result")
    private lateinit var result: List<CityModel>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitiesResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: version 1, statusCode 200, null message gives 31*1+200=231, then 31*231+0=7161,
        // then 31*7161 plus the list hash.
        var result1 = version
        result1 = 31 * result1 + statusCode
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "CitiesResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
