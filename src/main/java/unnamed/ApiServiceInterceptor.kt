/*
 * Adds device, app, locale, session and token headers to each outgoing OkHttp request and forwards
 * it. Socket timeouts, socket errors and other I/O failures come back as locally built 504
 * responses with a JSON error body, not as thrown exceptions. After the call, a 417 status clears
 * the stored user and opens the login activity in a new task. Any status other than 200 is logged
 * and reported to Crashlytics. Header values are read on every call, so a changed token or session
 * ticket applies to the next request.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiServiceInterceptor(
    private val context: Context,
    private val application: Application,
    private val loginNavigator: AuthProvider,
    private val tokenStore: TokenPreferences,
    private val sessionStore: UserSessionStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val request = chain.request()
        val url = request.url.newBuilder().build()

        // This set is passed to headers() below, so it replaces every header the caller put on the
        // request. A missing session ticket leaves both session headers empty, and a missing token
        // yields "Bearer " with nothing after it.
        val headers = Headers.Builder()
            .add("deviceid", Settings.Secure.getString(application.contentResolver, "android_id"))
            .add("packagename", application.packageName)
            .add("version", context.resources.getInteger(R.integer.version_code).toString())
            .add("versionname", context.resources.getString(R.string.version_name))
            .add("devicemodel", IntentExtras.deviceModel())
            .add("buildvariant", "release")
            .add("operatingsystem", "Android")
            .add("osapiversion", Build.VERSION.SDK_INT.toString())
            .add("useragent", IntentExtras.userAgent(application))
            .add("User-Agent", IntentExtras.userAgent(application))
            .add("publicAPIKey", Firebase.remoteConfig.getString("asis_api_public_key"))
            .add("sessionticket", sessionStore.preferencesHelper.getString("session_ticket") ?: "")
            .add("SessionKey", sessionStore.preferencesHelper.getString("session_ticket") ?: "")
            .add("Authorization", "Bearer ${tokenStore.getAccessToken() ?: ""}")
            .add("language", getLocaleTag(application))
            .add("AuthKey", AuthProvider.authKey())
            .build()

        val requestBuilder = request.newBuilder()
            .url(url)
            .headers(headers)
            .build()

        // SocketTimeoutException and SocketException are both IOException subclasses, so their
        // handlers must stay above the IOException one or they would never be reached.
        try {
            response = chain.proceed(requestBuilder)
        } catch (e: SocketTimeoutException) {
            // The built response reuses the rewritten request. Its body is the Gson-serialized
            // DummyResponse with no content type, and its status message is the same text.
            val dummyResponse = DummyResponse(context.getString(R.string.timeout_error_info))
            response = Response.Builder()
                .request(requestBuilder)
                .body(Gson().toJson(dummyResponse).toResponseBody(null))
                .code(504)
                .message(context.getString(R.string.timeout_error_info))
                .protocol(Protocol.HTTP_1_1)
                .build()
        } catch (e: SocketException) {
            val dummyResponse = DummyResponse(context.getString(R.string.timeout_error_info))
            response = Response.Builder()
                .request(requestBuilder)
                .body(Gson().toJson(dummyResponse).toResponseBody(null))
                .code(504)
                .message(context.getString(R.string.timeout_error_info))
                .protocol(Protocol.HTTP_1_1)
                .build()
        } catch (e: IOException) {
            // Any other I/O failure, such as a failed connection, gets the connection-check
            // message but the same 504 code, so the status code alone does not tell the cases
            // apart.
            val dummyResponse = DummyResponse(context.getString(R.string.internet_error_check_connection))
            response = Response.Builder()
                .request(requestBuilder)
                .body(Gson().toJson(dummyResponse).toResponseBody(null))
                .code(504)
                .message(context.getString(R.string.internet_error_check_connection))
                .protocol(Protocol.HTTP_1_1)
                .build()
        }

        // The 417 response is still returned to the caller after the redirect. NEW_TASK lets the
        // activity start from a non-Activity context, and CLEAR_TASK drops the existing back
        // stack.
        if (response.code == 417) {
            sessionStore.clearUser("status_terminated")

            val intent = Intent(context, loginNavigator.getLoginActivity())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("intent_user_terminated", true)
            Logger.logInfo(this, "ApiServiceInterceptor", "HTTP_EXPECTATION user terminated.")
            context.startActivity(intent)
        }

        // Every non-200 code is reported here, including other 2xx codes, the 417 above and the
        // built 504s. A timeout, for example, records a Crashlytics exception with code 504 and
        // the timeout message.
        if (response.code != 200) {
            Logger.logInfo(
                this,
                "ApiServiceInterceptor",
                "Request Method: ${requestBuilder.url} Response did not successfully response code: ${response.code}, response message: ${response.message}"
            )
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "ApiServiceInterceptor --> Request Method: ${requestBuilder.url} Response did not successfully response code: ${response.code}, response message: ${response.message}"
                )
            )
        }

        return response
    }
}
