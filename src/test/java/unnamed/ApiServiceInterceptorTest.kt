/*
 * Drives the app's OkHttp stack, ApiServiceInterceptor with TokenAuthenticator, against a
 * BackendServer started for each test. Each test builds its client through client(), so the
 * interceptor, the token API and the authenticator all share one PreferenceStore. The tests then
 * check what came back and what was stored or started afterwards.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.evsaro.coreapp.R
import com.google.firebase.FirebaseApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Every backend call through ApiServiceInterceptor and TokenAuthenticator against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceInterceptorTest {

    private lateinit var app: Application
    private lateinit var server: BackendServer
    private lateinit var preferences: PreferenceStore

    /**
     * The login screen handed to the interceptor is plain Activity, so the terminated-user test
     * can match the started component against Activity's class name.
     */
    private val loginScreen = object : AuthProvider {
        override fun getLoginActivity(): Class<*> = Activity::class.java
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // A device always has one; Robolectric starts without.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = BackendServer.start(0)
        // BASE_URL is a shared global that client() and post() build on, so it must point at this
        // test's port before any call.
        BaseUrlConst.BASE_URL = "http://127.0.0.1:${server.port()}/"
        preferences = PreferenceStore(app)
        // As BaseApplication does at start-up.
        CityCodeStore(preferences).setCityCode(app.getString(R.string.city_code).toInt())
    }

    @After
    fun tearDown() {
        server.stop()
        // FirebaseApp keeps its instances in static state across Robolectric's per-test
        // applications, and clearing them lets the next test set Firebase up again.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun unauthorisedCallFetchesTokenStoresItAndRetries() {
        val tokens = TokenStore(preferences)
        assertNull(tokens.getAccessToken())

        val response = client().newCall(post("RouteCode")).execute()

        assertEquals(200, response.code)
        assertTrue(response.body!!.string().contains("\"StatusCode\":200"))
        assertNotNull(tokens.getAccessToken())
        assertEquals("bearer", tokens.getTokenType())
        // response.request is the request behind the final response, so this proves that the retry
        // carried the stored token.
        assertEquals("Bearer ${tokens.getAccessToken()}", response.request.header("Authorization"))
    }

    @Test
    fun terminatedUserClearsSessionAndOpensLogin() {
        preferences.putString("session_ticket", "terminated-user-session")

        val response = client().newCall(post("UserCardList")).execute()

        assertEquals(417, response.code)
        assertNull(UserSessionStore(preferences).getSessionTicket())
        assertEquals("status_terminated", preferences.getString("user_login_status"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("intent_user_terminated", false))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun connectionFailureBecomesSynthetic504() {
        // BASE_URL now points at a closed port, so the connection fails and the interceptor
        // answers 504 itself.
        server.stop()

        val response = client().newCall(post("RouteCode")).execute()

        assertEquals(504, response.code)
        assertTrue(response.body!!.string().contains(app.getString(R.string.timeout_error_info)))
    }

    private fun client(): OkHttpClient {
        val tokens = TokenStore(preferences)
        val session = UserSessionStore(preferences)
        val interceptor = ApiServiceInterceptor(app, app, loginScreen, tokens, session)
        // The token API's client gets null in the authenticator's place, and only the returned
        // client carries TokenAuthenticator.
        val tokenApi = NetworkModule.tokenApiService(NetworkModule.retrofit(NetworkModule.okHttpClient(interceptor, null)))
        val authenticator = TokenAuthenticator(tokens, session, CityCodeStore(preferences), tokenApi, app)
        return NetworkModule.okHttpClient(interceptor, authenticator)
    }

    private fun post(path: String): Request =
        Request.Builder()
            .url(BaseUrlConst.BASE_URL + path)
            .post("{}".toRequestBody("application/json".toMediaType()))
            .build()
}
