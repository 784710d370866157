/*
 * Gson model of a virtual card token response. All fields are private, and only the message and
 * the result have getters.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardTokenResponse(

	@SerializedName("Version")
	private val version: Int,

	@SerializedName("StatusCode")
	private val statusCode: Int,

	@SerializedName("Message")
	private val message: String,

	@Expose
	@SerializedName("Result")
	private val virtualCardTokenResult: VirtualCardTokenResult? = null
) {
	fun getMessage(): String = message

	/**
	 * This is null when the JSON has no Result field.
	 */
	fun getResult(): VirtualCardTokenResult? = virtualCardTokenResult
}
