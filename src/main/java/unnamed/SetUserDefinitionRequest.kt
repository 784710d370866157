/*
 * Carries the request body that sets a user's identity, contact and device details, serialized by
 * Gson under the capitalised JSON keys given in SerializedName.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so values go in only through the constructor and are read only by
 * Gson's reflection.
 */
data class SetUserDefinitionRequest(
    @SerializedName("IdentityNumber")
    @Expose
    private var identityNumber: String,
    @SerializedName("Name")
    @Expose
    private val name: String,
    @SerializedName("Surname")
    @Expose
    private val surname: String,
    @SerializedName("BirthDate")
    @Expose
    private val birthDate: String,
    @SerializedName("Phone")
    @Expose
    private val phone: String,
    @SerializedName("ApplicationId")
    @Expose
    private val applicationId: String,
    @SerializedName("DeviceId")
    @Expose
    private val deviceId: String,
)
