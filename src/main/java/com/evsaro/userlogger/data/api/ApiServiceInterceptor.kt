/*
 * Replaces the headers of each outgoing request with a fixed JSON content type and a plain-text
 * accept header, leaving the URL as it was.
 */
package com.evsaro.userlogger.data.api

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class ApiServiceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url.newBuilder().build()
        val headers = Headers
            .Builder()
            .add("Content-Type","application/json")
            .add("accept", "text/plain")
            .build()

        // headers() swaps out the whole header set, so any header already on the request is
        // dropped.
        return chain.proceed(request.newBuilder().url(url).headers(headers).build())
    }
}
