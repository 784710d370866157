/*
 * Gson model with keys Id, Code and Name, all nullable and private. Equality compares only these
 * three, while hashCode and toString also bring in fixed values that no field holds.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TransportFilterModel {
    @SerializedName("Id")
    private var id: Int? = null

    @SerializedName("Code")
    private var code: Int? = null

    @SerializedName("Name")
    private var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransportFilterModel) return false
        if (this.id != other.id) return false
        if (this.code != other.code) return false
        if (this.name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // The last two steps mix in the constants 0 and 1237, which is the hash Java gives false,
        // to match the iconId=0 and isSelected=false that toString prints. With all fields null,
        // the result goes 0, 0, 0, 0, then 1237.
        result = 31 * result + 0
        result = 31 * result + 1237
        return result
    }

    override fun toString(): String = "TransportFilterModel(id=$id, code=$code, name=$name, iconId=0, isSelected=false)"
}
