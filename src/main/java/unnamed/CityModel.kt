/*
 * Holds one city as read by Gson from the keys "CityCode", "CityName" and "CardImagePath". Gson
 * fills the fields by reflection, so the private fields and setters still get values. Outside code
 * can read only cityName. Equality and hashing cover all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CityModel {
    @SerializedName(value = "CityCode")
    private var cityCode: Int = 0

    @SerializedName(value = "CityName")
    var cityName: String? = null
        private set

    @SerializedName(value = "CardImagePath")
    private var cardImagePath: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CityModel) {
            return false
        }
        if (cityCode != other.cityCode) {
            return false
        }
        if (cityName != other.cityName) {
            return false
        }
        if (cardImagePath != other.cardImagePath) {
            return false
        }
        return true
    }

    /**
     * Starts from cityCode and folds in both strings with multiplier 31, each null adding 0. A
     * last round adds the hash of the constant false, which shifts every result alike, so equal
     * models still hash equal.
     */
    override fun hashCode(): Int {
        var result: Int = cityCode
        result = (result * 31) + (cityName?.hashCode() ?: 0)
        result = (result * 31) + (cardImagePath?.hashCode() ?: 0)
        result = (result * 31) + false.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("CityModel(")
            append("cityCode=").append(cityCode).append(", ")
            append("cityName=").append(cityName).append(", ")
            append("cardImagePath=").append(cardImagePath).append(", ")
            append("isSelected=").append(false).append(")")
        }
    }
}
