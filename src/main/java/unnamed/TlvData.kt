/*
 * Gson model of a TLV command with its media family and media unique id. The lateinit fields have
 * private setters, so only Gson's reflection fills them, and equals, hashCode and toString compare
 * or print all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TlvData {
    @SerializedName("command")
    lateinit var command: TlvCommand
        private set

    @SerializedName("mediaFamily")
    lateinit var mediaFamily: String
        private set

    @SerializedName("mediaUniqueId")
    lateinit var mediaUniqueId: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TlvData) return false

        if (command != other.command) return false
        if (mediaFamily != other.mediaFamily) return false
        if (mediaUniqueId != other.mediaUniqueId) return false

        return true
    }

    override fun hashCode(): Int {
        // Every lateinit field is read here, so if the JSON lacked a key or held null, hashing,
        // equals or toString throws UninitializedPropertyAccessException.
        var result = command.hashCode()
        result = 31 * result + mediaFamily.hashCode()
        result = 31 * result + mediaUniqueId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TlvData(command=$command, mediaFamily=$mediaFamily, mediaUniqueId=$mediaUniqueId)"
    }
}
