/*
 * A Gson request body whose equals, hashCode and toString all read only its single Media field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Wraps the card's Media under the "media" key.
 */
class GetPurseRequestContentData(@SerializedName("media")
                                private val mediaInfo: Media
) {
   

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPurseRequestContentData) return false
        if (mediaInfo != other.mediaInfo) return false
        return true
    }

    /**
     * Returning the Media hash directly keeps equal objects on equal hashes, because equals
     * compares only that field.
     */
    override fun hashCode(): Int {
        return mediaInfo.hashCode()
    }

    override fun toString(): String {
        return "GetPurseRequestContentData(media=$mediaInfo)"
    }
}
