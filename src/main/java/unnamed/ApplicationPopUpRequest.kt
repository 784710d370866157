/*
 * Gson request body with keys ClientType and Package. ClientType is fixed at 2, so two requests
 * are equal exactly when their package names match, and equals and hashCode both follow that.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApplicationPopUpRequest(packageName: String) {
    @Expose
    @SerializedName("ClientType")
    private val clientType: Int = 2

    @Expose
    @SerializedName("Package")
    private val packageName: String = packageName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationPopUpRequest) return false
        if (clientType != other.clientType) return false
        if (packageName != other.packageName) return false
        return true
    }

    override fun hashCode(): Int = clientType * 31 + packageName.hashCode()

    override fun toString(): String = "ApplicationPopUpRequest(clientType=$clientType, packageX=$packageName)"
}
