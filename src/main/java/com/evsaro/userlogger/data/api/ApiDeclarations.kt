package com.evsaro.userlogger.data.api

import com.evsaro.userlogger.data.model.UserActivityLogRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log service: one stored log per call. The answer is plain text (see ApiServiceInterceptor),
 * so only the status is read.
 */
internal interface ApiDeclarations {

    @POST("UserActivityLog")
    suspend fun sendLog(@Body request: UserActivityLogRequest): Response<ResponseBody>
}
