/*
 * Declares the Retrofit calls for tokens and purse operations; each returns a Call that the caller
 * must execute or enqueue.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PurseApi {

    /**
     * Sent form-encoded, so the three values travel as fields of the request body rather than as
     * JSON.
     */
    @FormUrlEncoded
    @POST("token")
    fun getToken(
        @Field("grant_type") grantType: String,
        @Field("Language") language: String,
        @Field("CityCode") cityCode: String
    ): Call<TokenResponse>

    @POST("SmartCard/GetPurse")
    fun getPurse(
        @Body getPurseRequest: GetPurseRequest
    ): Call<GetPurseResponse>


    @POST("api/Purse/LoadPurse")
    fun loadPurse(
        @Body loadInstructionRequest: LoadPurseRequest
    ): Call<LoadPurseResponse>

    /**
     * Takes the same request type as getPurse but yields the same response type as loadPurse.
     */
    @POST("SmartCard/LoadInstruction")
    fun loadInstruction(
        @Body loadInstructionRequest: GetPurseRequest
    ): Call<LoadPurseResponse>
}
