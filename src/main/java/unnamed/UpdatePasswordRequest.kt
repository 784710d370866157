/*
 * Gson request body carrying the new and the old password, both nullable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
	@Expose
	@SerializedName("newPassword")
	val newPassword: String?,
	@Expose
	@SerializedName("oldPassword")
	val oldPassword: String?
)
