package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend client for the DI component: OkHttp with ApiServiceInterceptor (headers,
 * synthetic 504s, terminated user) and TokenAuthenticator (token on 401), Retrofit on
 * BaseUrlConst.BASE_URL with Gson, and the token and app services on it.
 */
object NetworkModule {

    /**
     * [authenticator] is null for the client that TokenAuthenticator itself fetches tokens with, so
     * a refused token call is not answered with another token call.
     */
    fun okHttpClient(interceptor: ApiServiceInterceptor, authenticator: TokenAuthenticator?): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(interceptor)
        if (authenticator != null) {
            builder.authenticator(authenticator)
        }
        return builder.build()
    }

    fun retrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BaseUrlConst.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /** The token service TokenAuthenticator calls, on a client without the authenticator. */
    fun tokenApiService(retrofit: Retrofit): TokenApiService = retrofit.create(TokenApiService::class.java)

    /** The app's backend service (every endpoint the repositories call), on the authenticated client. */
    fun appApiService(retrofit: Retrofit): AppApiService = retrofit.create(AppApiService::class.java)
}
