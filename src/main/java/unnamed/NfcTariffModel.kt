/*
 * Gson model of one tariff, also Serializable. Every field is nullable and starts as null, so any
 * key missing from the JSON stays null. equals and hashCode both run over the same six fields,
 * with nulls hashing as 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets the model go through Java serialization, for example as a Serializable extra
 * in a Bundle.
 */
class NfcTariffModel : Any(), Serializable {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("tariffName")
    val tariffName: String? = null

    @SerializedName("salesPrice")
    val salesPrice: Double? = null

    @SerializedName("commission")
    val commission: Double? = null

    @SerializedName("lineList")
    val lineList: String? = null

    @SerializedName("lineDetails")
    val lineDetails: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NfcTariffModel) return false

        if (id != other.id) return false
        if (tariffName != other.tariffName) return false
        // Both sides are nullable, so two tariffs with no price compare equal, and a null price
        // never equals a set one.
        if (salesPrice != other.salesPrice) return false
        if (commission != other.commission) return false
        if (lineList != other.lineList) return false
        if (lineDetails != other.lineDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (tariffName?.hashCode() ?: 0)
        result = 31 * result + (salesPrice?.hashCode() ?: 0)
        result = 31 * result + (commission?.hashCode() ?: 0)
        result = 31 * result + (lineList?.hashCode() ?: 0)
        result = 31 * result + (lineDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Log output shows the two line fields under the labels busLineList and busLineDetails,
        // not their property names.
        return "NfcTariffModel(id=$id, tariffName=$tariffName, salesPrice=$salesPrice, commission=$commission, busLineList=$lineList, busLineDetails=$lineDetails)"
    }
}
