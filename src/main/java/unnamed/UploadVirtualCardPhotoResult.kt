/*
 * Gson model whose only field, isSuccess, is read from the result key and defaults to false.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadVirtualCardPhotoResult {
    @Expose
    @SerializedName("result")
    val isSuccess: Boolean = false

    override fun equals(other: Any?): Boolean = this === other || (other is UploadVirtualCardPhotoResult && isSuccess == other.isSuccess)

    /**
     * Uses the same 1231 and 1237 constants as java.lang.Boolean.hashCode, so equal results hash
     * alike.
     */
    override fun hashCode(): Int = if (isSuccess) 1231 else 1237

    override fun toString(): String = "UploadVirtualCardPhotoResult(isSuccess=$isSuccess)"
}
