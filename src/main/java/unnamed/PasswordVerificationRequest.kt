/*
 * Request body that Gson writes as a single password field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PasswordVerificationRequest(
	@SerializedName("password")
	private val password: String
)
