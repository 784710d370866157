/*
 * Gson-mapped, mutable record of one load history entry, with value-based equality and hashing
 * over all five fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LoadHistoryItem {
    @SerializedName("amount")
    var amount: Int = 0

    @SerializedName("dateTime")
    var dateTime: String? = null

    @SerializedName("sequenceId")
    var sequenceId: Int = 0

    @SerializedName("terminalId")
    var terminalId: Int = 0

    @SerializedName("type")
    var type: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime class comparison, so a subclass instance never equals a LoadHistoryItem
        // and the cast below cannot fail.
        if (other == null || this::class.java != other::class.java) return false

        val that = other as LoadHistoryItem

        if (amount != that.amount) return false
        if (dateTime != that.dateTime) return false
        if (sequenceId != that.sequenceId) return false
        if (terminalId != that.terminalId) return false
        return type == that.type
    }

    /**
     * Mixes fields in declaration order with multiplier 31, using 0 for a null dateTime. Because
     * every field is a var, changing one after the item is put in a hash-based set or map makes it
     * unfindable there.
     */
    override fun hashCode(): Int {
        var result = amount
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        result = 31 * result + sequenceId
        result = 31 * result + terminalId
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        // The label reads LoadHistory rather than the class name.
        return "LoadHistory(amount=$amount, dateTime=$dateTime, sequenceId=$sequenceId, terminalId=$terminalId, type=$type)"
    }
}
