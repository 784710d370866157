/*
 * Dealer type data that Gson reads from capitalized JSON keys, with every mapped field nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * stringId and countAll lack SerializedName, so Gson uses their property names; countAll is
 * mutable.
 */
data class DealerTypeModel(
    @SerializedName("Id")
    val id: Int?,

    @SerializedName("Type")
    val type: DealerType?,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("Description")
    val description: String? = "",

    @SerializedName("LineOrder")
    val lineOrder: Int?,

    @SerializedName("IsActive")
    val isActive: Boolean?,

    @SerializedName("Color")
    val color: String?,

    @SerializedName("ColorCode")
    val colorCode: String?,

    val stringId: Int?,

    var countAll: Int = 0
)
