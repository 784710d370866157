package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The user definition form: name, address, contact, birth date and national id. */
data class UserDefinitionRequest(
    @SerializedName("Name")
    @Expose
    private val name: String,
    @SerializedName("Surname")
    @Expose
    private val surname: String,
    @SerializedName("Address")
    @Expose
    private val address: String,
    @SerializedName("Email")
    @Expose
    private val email: String,
    @SerializedName("Phone")
    @Expose
    private val phone: String,
    @SerializedName("BirthDate")
    @Expose
    private val birthDate: String,
    @SerializedName("IdentityNumber")
    @Expose
    private val identityNumber: String
)
