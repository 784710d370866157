package unnamed

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The backend's token call, the only one TokenAuthenticator makes; the same declaration as
 * AppApiService.getToken, which stays held out until its request/response models exist.
 */
interface TokenApiService {

    @FormUrlEncoded
    @POST(value = "token")
    fun getToken(@Field("grant_type") grantType: String, @Field("Language") language: String, @Field("CityCode") cityCode: Int): Call<TokenResponse2>
}
