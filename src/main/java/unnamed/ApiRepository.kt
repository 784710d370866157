/*
 * Wraps three Retrofit calls, awaited inside suspend functions, into ApiSuccess or ApiError
 * results. Every failure path goes through errorResult, which prefers the body's ApiResponse
 * message over the HTTP status message.
 */
package unnamed

import retrofit2.Response
import retrofit2.awaitResponse

/**
 * The trip planner's calls: journey plans from the trip-planning service ([api]) and the points of
 * interest and stations from the app's backend ([converter]).
 */
class TripPlannerRepository(
    private val api: TripApiDeclarations,
    private val converter: AppApiService
) {

    suspend fun fetchOtpResult(request: TripPlannerRequest): ApiResult<*> {
        val response = api.getOtpResult(request).awaitResponse()

        // Success means a non-empty itinerary list. An HTTP error (null body), a missing plan or
        // zero itineraries all become an error, so the HTTP status is never checked separately
        // here.
        val hasResult =
            response.body()?.result?.plan?.itineraries?.isNotEmpty() == true

        return if (hasResult) ApiSuccess(response.body()!!)
        else errorResult(response)
    }

    suspend fun fetchPoiZoneTypes(): ApiResult<*> {
        return converter
            .getPoiZoneTypes()
            .awaitResponse()
            .let { response ->
                if (!response.isSuccessful) errorResult(response)
                else {
                    // A successful HTTP reply still counts as a failure when the body or its
                    // result is null.
                    if (response.body()?.result != null) ApiSuccess(response.body()!!)
                    else errorResult(
                        response
                    )
                }
            }
    }

    suspend fun fetchStationsAndPoiCenter(request: GetStationsAndPoiCenterRequest): ApiResult<*> {
        return converter
            .getStationsAndPoiCenterLike(request)
            .awaitResponse()
            .let { response ->
                if (!response.isSuccessful) errorResult(response)
                else {
                    when {
                        response.body()?.result != null -> ApiSuccess(response.body()!!)
                        else -> errorResult(
                            response
                        )
                    }
                }
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun errorResult(response: Response<*>): ApiResult<*> {
        // When the body implements ApiResponse, its server message becomes the error text;
        // otherwise, as with the null body of an HTTP error, the HTTP reason phrase is used.
        return when (val body = response.body()) {
            is ApiResponse -> ApiError(Throwable(body.message))
            else -> ApiError(Throwable(response.message()))
        }
    }
}
