package com.evsaro.userlogger.data.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiService {

    /**
     * Where the logs go: the log service's URL unless the system property "logservice.url" points
     * it elsewhere (the build points it at the backend stand-in on this machine). It is read once,
     * when the service is first built.
     */
    var baseUrl = System.getProperty("logservice.url") ?: "https://logservice.example/CtLogApi/"

    /**
     * Built on first use. Retrofit rejects a base URL without a trailing slash, so keep the final
     * '/'.
     */
    private val service: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient
                    .Builder()
                    .addInterceptor(ApiServiceInterceptor())
                    .build()
            )
            .build()
    }

    /**
     * One shared instance; every call goes through ApiServiceInterceptor.
     */
    val getService: ApiDeclarations by lazy {
        service.create(
            ApiDeclarations::class.java
        )
    }
}
