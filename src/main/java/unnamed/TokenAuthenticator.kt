/*
 * Serves as an OkHttp authenticator. When a response asks for credentials, it fetches a
 * client-credentials token synchronously, using the app's language tag and city code. It stores
 * the access token, expiry time, refresh token and token type in preferences, then retries the
 * original request with Bearer, User-Agent, AuthKey and SessionKey headers. It returns null, so no
 * retry happens, when the response is already a follow-up or no access token came back.
 */
package unnamed

import android.content.Context
import android.app.Application
import unnamed.AuthProvider.Companion.authKey
import com.evsaro.logger.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenPreferencesActions: TokenPreferences,
    private val userPreferencesActions: UserPreferencesActions,
    private val applicationPreferencesActions: ApplicationPreferencesActions,
    private val apiDeclarations: TokenApiService,
    private val context: Context?,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {

        // A prior response means this request has already been retried once. Returning null stops
        // OkHttp from asking for credentials in a loop.
        if (response.priorResponse != null) return null

        var token: String? = null

        // context must be non-null here, or the !! throws.
        val languageCode =
            getLocaleTag(context!!.applicationContext.applicationContext as Application)
        val cityCode = applicationPreferencesActions.cityCode

        Logger.logInfo(
            this, "ApiServiceAuthenticator", "getToken --> languageCode: $languageCode , cityCode: $cityCode")

        // execute() blocks the calling OkHttp thread until the token call returns.
        val tokenResponse = apiDeclarations.getToken(
            "client_credentials",
            languageCode,
            cityCode
        ).execute()

        if (tokenResponse.body() != null) {
            token = if (tokenResponse.body()?.accessToken != null) {

                val accessToken = tokenResponse.body()!!.accessToken
                tokenPreferencesActions.setAccessToken(accessToken)

                val expiresIn = tokenResponse.body()!!.expiresIn
                // Stores an absolute time, not a duration. For example, currentTimeMillis 1000000
                // plus expiresIn 3600 stores "1003600".
                val expiresAtString =
                    (System.currentTimeMillis() + expiresIn).toString()
                tokenPreferencesActions.setExpiresIn(expiresAtString)

                val refreshToken = tokenResponse.body()!!.refreshToken
                tokenPreferencesActions.setRefreshToken(refreshToken)

                val tokenType = tokenResponse.body()!!.tokenType
                tokenPreferencesActions.setTokenType(tokenType)

                tokenResponse.body()!!.accessToken

            } else null

        }

        // SessionKey falls back to an empty value when no session ticket is stored.
        if (token != null) {
            return response.request.newBuilder()
                .header("Authorization", "Bearer $token")
                .header("User-Agent", IntentExtras.userAgent(context))
                .header("AuthKey", authKey())
                .header("SessionKey", userPreferencesActions.getSessionTicket() ?: "")
                .build()
        }
        // Returning null hands the unauthenticated response back to the caller.
        return null
    }
}
