package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the trip-planning server (BaseUrlConst.OTP_URL): plans a journey between
 * two places and answers with the planner's itineraries.
 */
interface TripApiDeclarations {

    @POST(value = "TripPlanner")
    fun getOtpResult(@Body request: TripPlannerRequest): Call<TripPlannerResponse>
}
