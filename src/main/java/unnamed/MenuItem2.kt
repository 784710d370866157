/*
 * Models a menu entry that Gson reads or writes, with value equality across all eight fields. When
 * Gson is set to require @Expose, only the seven annotated fields take part, and id is skipped.
 * Because state and description are var, changing them after creation changes both equality and
 * the hash.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuItem2(
    val id: Int,
    @Expose
    @SerializedName("state")
    var state: Int?,
    @Expose
    @SerializedName("menu_cd")
    val menuCd: String?,
    @Expose
    @SerializedName("tran_cd")
    val tranCd: String?,
    @Expose
    @SerializedName("description")
    var description: String?,
    @Expose
    @SerializedName("menu")
    val menuName: String?,
    @Expose
    @SerializedName("menu_order")
    val menuOrder: String?,
    @Expose
    @SerializedName("menu_main_order")
    val menuMainOrder: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem2) return false
        if (id != other.id) return false
        if (state != other.state) return false
        if (menuCd != other.menuCd) return false
        if (tranCd != other.tranCd) return false
        if (description != other.description) return false
        if (menuName != other.menuName) return false
        if (menuOrder != other.menuOrder) return false
        if (menuMainOrder != other.menuMainOrder) return false
        return true
    }

    /**
     * A null field adds 0 at its step. For example, id 5 with every other field null gives 5 *
     * 31^7, since each of the seven later steps only multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (menuCd?.hashCode() ?: 0)
        result = 31 * result + (tranCd?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (menuName?.hashCode() ?: 0)
        result = 31 * result + (menuOrder?.hashCode() ?: 0)
        result = 31 * result + (menuMainOrder?.hashCode() ?: 0)
        return result
    }

    /**
     * The text starts with "MenuItem" and lists the fields in the same order that equals and
     * hashCode use.
     */
    override fun toString(): String {
        return "MenuItem(id=$id, state=$state, menuCd=$menuCd, tranCd=$tranCd, description=$description, menuName=$menuName, menuOrder=$menuOrder, menuMainOrder=$menuMainOrder)"
    }
}
