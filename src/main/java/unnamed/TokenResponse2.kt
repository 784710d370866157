/*
 * Gson model of a token reply that implements ApiResponse through the status code and message, and
 * adds the access token, refresh token, token type and expires_in lifetime.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TokenResponse2(
    @SerializedName("Version")
    var version: Int,
    @SerializedName("StatusCode")
    override var statusCode: Int,
    @SerializedName("Message")
    override var message: String,
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("token_type")
    var tokenType: String,
    @SerializedName("expires_in")
    var expiresIn: Int,
    @SerializedName("refresh_token")
    var refreshToken: String
): ApiResponse
